/*
 * The conference screen for a meeting call. getJoinIntent packs the room, the call data as Gson
 * JSON and the peer's unique id, which are the same extras JitsiIncomingCallActivity reads.
 * Starting this screen stops JitsiService.
 */
package im.actor.core.modules.jitsi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import im.actor.core.entity.Peer
import im.actor.core.modules.jitsi.model.JitsiMeetData
import org.jitsi.meet.sdk.JitsiMeetActivity

/** The conference of a chat's meeting call, joined through the Jitsi Meet SDK. */
class CustomJitsiMeetActivity : JitsiMeetActivity() {

    /** The call is answered: its ringing service ends, which stops the ringing and its timeout. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stopService(Intent(this, JitsiService::class.java))
    }

    companion object {
        /**
         * EXTRA_ROOM is the room the Jitsi Meet activity joins. The call data and peer id travel
         * with the intent under JitsiService's keys.
         */
        @JvmStatic
        fun getJoinIntent(context: Context, peer: Peer, data: JitsiMeetData): Intent =
            Intent(context, CustomJitsiMeetActivity::class.java)
                .putExtra(JitsiMeetActivity.EXTRA_ROOM, data.room)
                .putExtra(JitsiService.EXTRA_MEET_DATA, Gson().toJson(data))
                .putExtra(JitsiService.EXTRA_MEET_PEER_UNIQUE_ID, peer.uniqueId)
    }
}
