/*
 * Holds one pending message's sender, chat and content for the notification provider, as
 * NotificationsModule builds them from a chat's messages.
 */
package im.actor.core.modules.notifications.entity

import im.actor.core.entity.ContentType

/** An unread message of another user that a notification tells of. */
class PendingNotification(
    val rId: Long,
    val date: Long,
    val senderId: Int,
    val senderName: String,
    val senderAvatarURL: String?,
    val senderAvatarPath: String?,
    val groupName: String?,
    val content: Content
) {
    class Content(val contentType: ContentType, val text: String)
}
