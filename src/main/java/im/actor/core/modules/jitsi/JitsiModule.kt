/*
 * Starts JitsiService for an incoming meeting call and sends the server a rejection when the user
 * declines. The two calls share only the module context.
 */
package im.actor.core.modules.jitsi

import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import im.actor.core.entity.Peer
import im.actor.core.modules.ModuleContext
import im.actor.core.modules.jitsi.model.JitsiMeetData
import im.actor.runtime.promise.Promise

/** Meeting calls: an incoming one rings through JitsiService; declining it tells the server. */
class JitsiModule(private val context: ModuleContext) {

    fun onIncomingCall(peer: Peer, data: JitsiMeetData) {
        val app = context.messenger.context
        // The call travels as Gson JSON and the peer as its unique id. Because the service is
        // started as a foreground service, it must call startForeground soon after it starts.
        ContextCompat.startForegroundService(app, Intent(app, JitsiService::class.java)
            .setAction(JitsiService.STATE_INCOME_CALL)
            .putExtra(JitsiService.EXTRA_MEET_DATA, Gson().toJson(data))
            .putExtra(JitsiService.EXTRA_MEET_PEER_UNIQUE_ID, peer.uniqueId))
    }

    fun rejectMeet(peer: Peer): Promise<Unit> = context.messenger.request { it.rejectCall(peer) }
}
