// Stand-in for the Jitsi Meet SDK's service that keeps a running conference in the foreground; the
// SDK is not served by any registry here. It binds to nothing.
package org.jitsi.meet.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class JitsiMeetOngoingConferenceService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
