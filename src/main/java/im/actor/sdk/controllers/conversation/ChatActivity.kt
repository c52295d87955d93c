package im.actor.sdk.controllers.conversation

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import im.actor.core.entity.Peer
import im.actor.core.entity.PeerType
import im.actor.sdk.controllers.Intents
import im.actor.sdk.util.ActorSDKMessenger

/**
 * A chat, opened by its peer: it shows whose chat it is. The conversation itself is not part of
 * this app.
 */
class ChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val peer = Peer.fromUniqueId(intent.getLongExtra(Intents.EXTRA_CHAT_PEER, 0))
        title = if (peer.peerType == PeerType.GROUP) {
            ActorSDKMessenger.groups().getOrNull(peer.peerId.toLong())?.name?.get()
        } else {
            ActorSDKMessenger.users().getOrNull(peer.peerId.toLong())?.name?.get()
        }
        setContentView(TextView(this).apply { text = title })
    }
}
