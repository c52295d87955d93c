package im.actor.core.modules.jitsi

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import im.actor.core.entity.Peer
import im.actor.core.modules.jitsi.model.JitsiMeetData
import org.jitsi.meet.sdk.JitsiMeetActivity

/** The conference of a chat's meeting call, joined through the Jitsi Meet SDK. */
class CustomJitsiMeetActivity : JitsiMeetActivity() {

    companion object {
        @JvmStatic
        fun getJoinIntent(context: Context, peer: Peer, data: JitsiMeetData): Intent =
            Intent(context, CustomJitsiMeetActivity::class.java)
                .putExtra(JitsiMeetActivity.EXTRA_ROOM, data.room)
                .putExtra(JitsiService.EXTRA_MEET_DATA, Gson().toJson(data))
                .putExtra(JitsiService.EXTRA_MEET_PEER_UNIQUE_ID, peer.uniqueId)
    }
}
