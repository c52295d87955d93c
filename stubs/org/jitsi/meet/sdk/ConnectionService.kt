// Stand-in for the Jitsi Meet SDK's telecom connection service; the SDK is not served by any
// registry here. It adds nothing to the platform's ConnectionService.
package org.jitsi.meet.sdk

open class ConnectionService : android.telecom.ConnectionService()
