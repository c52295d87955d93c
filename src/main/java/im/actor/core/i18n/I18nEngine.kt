package im.actor.core.i18n

import im.actor.core.entity.GroupType
import im.actor.core.modules.notifications.entity.PendingNotification
import im.actor.core.Messenger

/** Texts the Messenger makes for the screens. */
class I18nEngine(private val messenger: Messenger) {

    /** A message's line in a notification (the notification shows its sender apart). */
    fun formatNotificationText(pending: PendingNotification, groupType: GroupType): String =
        pending.content.text

    fun formatPerformerName(uid: Int): String = messenger.users().getOrNull(uid.toLong())?.name?.get() ?: ""
}
