/*
 * A full-screen prompt for an incoming call. It decodes the peer and the call data from
 * JitsiService's extras, then shows the caller's or group's name and the call kind. Answering
 * opens the conference through getJoinIntent, and declining asks JitsiService to end the call;
 * both finish this screen.
 */
package im.actor.core.modules.jitsi

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import im.actor.core.entity.Peer
import im.actor.core.entity.PeerType
import im.actor.core.modules.jitsi.model.JitsiMeetData
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger

/** An incoming meeting call: who calls and how, with answer and decline as on its notification. */
class JitsiIncomingCallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jitsi_incoming_call_activity)
        // The JSON is kept exactly as read, so declining forwards the same text to the service.
        val json = intent.getStringExtra(JitsiService.EXTRA_MEET_DATA)
        val peer = Peer.fromUniqueId(intent.getLongExtra(JitsiService.EXTRA_MEET_PEER_UNIQUE_ID, 0))
        val data = Gson().fromJson(json, JitsiMeetData::class.java)
        // Private calls show the user's complete name and group calls the group's name; an unknown
        // id leaves the text null.
        findViewById<TextView>(R.id.name).text = if (peer.peerType == PeerType.PRIVATE)
            ActorSDKMessenger.users().getOrNull(peer.peerId.toLong())?.completeName?.get()
        else ActorSDKMessenger.groups().getOrNull(peer.peerId.toLong())?.name?.get()
        // isVideoOff picks the voice title; otherwise the video title is shown.
        findViewById<TextView>(R.id.title).setText(if (data.isVideoOff) R.string.call_voice_incoming else R.string.call_video_incoming)
        findViewById<Button>(R.id.answer_btn).setOnClickListener {
            startActivity(CustomJitsiMeetActivity.getJoinIntent(this, peer, data))
            // Finishes so that going back from the conference does not return to this ringing
            // screen.
            finish()
        }
        findViewById<Button>(R.id.decline_btn).setOnClickListener {
            // Sends ACTION_END_CALL with the same data and peer extras this screen received.
            startService(Intent(this, JitsiService::class.java).setAction(JitsiService.ACTION_END_CALL)
                .putExtra(JitsiService.EXTRA_MEET_DATA, json)
                .putExtra(JitsiService.EXTRA_MEET_PEER_UNIQUE_ID, peer.uniqueId))
            finish()
        }
    }
}
