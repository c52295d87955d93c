/*
 * Keeps the unread messages of others per chat in memory and, after each change, hands the
 * NotificationProvider a fresh snapshot on a single background thread. Each public method runs
 * under the object's lock: it updates pending, builds the snapshot there, and queues the provider
 * call. As a result, calls reach the provider in the order the changes were made.
 */
package im.actor.core.modules.notifications

import im.actor.core.entity.GroupType
import im.actor.core.entity.Message
import im.actor.core.entity.Notification
import im.actor.core.entity.Peer
import im.actor.core.entity.PeerType
import im.actor.core.modules.ModuleContext
import im.actor.core.modules.notifications.entity.PendingNotification
import java.util.concurrent.Executors

/**
 * The unread messages of other users, per chat, told to the NotificationProvider: as notifications
 * while the app is in the background, as a sound while it is in front. The provider is called off
 * the main thread, as it may load avatars.
 */
class NotificationsModule(private val context: ModuleContext) {

    /**
     * Insertion order keeps chats in the order of their first pending message.
     */
    private val pending = LinkedHashMap<Peer, MutableList<Message>>()
    private val executor = Executors.newSingleThreadExecutor()
    private val messenger get() = context.messenger

    @Synchronized
    fun onMessage(peer: Peer, message: Message) {
        if (message.senderId == messenger.myUid()) return
        pending.getOrPut(peer) { ArrayList() }.add(message)
        // Built under the lock, so the queued task never reads pending while another call changes
        // it.
        val notifications = notifications()
        executor.execute {
            if (messenger.isAppVisible) messenger.notificationProvider.onMessageArriveInApp(messenger)
            else messenger.notificationProvider.onPushNotification(notifications, false)
        }
    }

    @Synchronized
    fun onMessageDeleted(peer: Peer, rid: Long) {
        // Returns here when the chat has nothing pending or no message had that rid.
        if (pending[peer]?.removeIf { it.rid == rid } != true) return
        // An emptied chat is handed on once with no records, so its notification goes.
        val notifications = notifications()
        if (pending[peer]!!.isEmpty()) pending.remove(peer)
        executor.execute { messenger.notificationProvider.onUpdateNotification(notifications) }
    }

    /** The chat is read up to the date: its notification goes. */
    @Synchronized
    fun onRead(peer: Peer, date: Long) {
        // For example, messages at 100 and 200 read up to 150 leave only the one at 200.
        pending[peer]?.removeIf { it.date <= date }
        // An emptied chat is dropped, so a later message starts a new list.
        if (pending[peer].isNullOrEmpty()) pending.remove(peer)
        executor.execute { messenger.notificationProvider.hideNotification(peer) }
    }

    private fun notifications() = pending.map { (peer, messages) ->
        val group = if (peer.peerType == PeerType.GROUP) context.groupsModule.groups().getValue(peer.peerId) else null
        val user = if (peer.peerType == PeerType.PRIVATE) messenger.users().getOrNull(peer.peerId.toLong()) else null
        val groupType = group?.groupType ?: GroupType.OTHER
        // The boolean argument is false only for a channel that the current user does not own.
        Notification(peer, groupType, user?.name?.get(), user?.avatarUrl, null, group?.title, null, null,
            groupType != GroupType.CHANNEL || group?.ownerId == messenger.myUid(),
            messages.map { message ->
                val sender = messenger.users().getOrNull(message.senderId.toLong())
                // A sender not in the local user list gets an empty name.
                PendingNotification(message.rid, message.date, message.senderId, sender?.name?.get() ?: "",
                    sender?.avatarUrl, null, group?.title, PendingNotification.Content(message.contentType, message.text))
            })
    }
}
