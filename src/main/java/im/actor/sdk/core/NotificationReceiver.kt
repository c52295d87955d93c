package im.actor.sdk.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import im.actor.core.entity.Peer
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.GlobalUtils

/**
 * The actions of a chat's notification: reply sends the typed text to the chat, and both reply and
 * mark-as-read mark it read up to the last message the notification showed.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val peer = Peer.fromUniqueId(intent.getLongExtra("chat_peer", 0))
        val date = intent.getLongExtra("message_date_to_seen", 0)
        val messenger = ActorSDKMessenger.messenger()
        when (intent.action) {
            GlobalUtils.getAndroidNotificationActionReply() -> {
                val text = RemoteInput.getResultsFromIntent(intent)
                    ?.getCharSequence(GlobalUtils.getAndroidNotificationExtraReply())?.toString()
                if (!text.isNullOrBlank()) messenger.sendMessage(peer, text)
                messenger.markRead(peer, date)
            }
            GlobalUtils.getAndroidNotificationActionSeen() -> messenger.markRead(peer, date)
        }
    }
}
