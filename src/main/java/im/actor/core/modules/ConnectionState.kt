/*
 * Holds the connection status as an observable value that starts false; updateConnection replaces
 * it.
 */
package im.actor.core.modules

import im.actor.runtime.mvvm.ValueModel

/** Whether the Messenger is connected; a call that wakes the app tells it the network is there. */
class ConnectionState {
    val isConnected = ValueModel(false)

    fun updateConnection(connected: Boolean) = isConnected.change(connected)
}
