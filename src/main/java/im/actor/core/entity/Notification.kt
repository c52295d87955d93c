package im.actor.core.entity

import im.actor.core.modules.notifications.entity.PendingNotification

/** The notification of one chat: who it is with and its unread messages. */
class Notification(
    val peer: Peer,
    val groupType: GroupType,
    val senderName: String?,
    val senderAvatarURL: String?,
    val senderAvatarPath: String?,
    val groupName: String?,
    val groupAvatarURL: String?,
    val groupAvatarPath: String?,
    val canReply: Boolean,
    val messages: List<PendingNotification>
)
