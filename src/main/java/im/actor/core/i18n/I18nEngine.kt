/*
 * Formats notification lines, file sizes, durations and user names for display. Names are read
 * from the Messenger's user view models.
 */
package im.actor.core.i18n

import im.actor.core.entity.GroupType
import im.actor.core.modules.notifications.entity.PendingNotification
import im.actor.core.Messenger
import java.text.DecimalFormat
import java.util.Locale

/** Texts the Messenger makes for the screens. */
class I18nEngine(private val messenger: Messenger) {

    /** A message's line in a notification (the notification shows its sender apart). */
    fun formatNotificationText(pending: PendingNotification, groupType: GroupType): String =
        pending.content.text

    /** A size in bytes in the largest unit that keeps it at least 1: "512 B", "1.5 KB", "2 MB". */
    fun formatFileSize(bytes: Int): String {
        var size = bytes.toDouble()
        val units = listOf("B", "KB", "MB", "GB")
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. For example, 1536
        // gives 1.5 and KB. An Int byte count never passes about 2 GB.
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return DecimalFormat("#.#").format(size) + " " + units[unit]
    }

    /** A duration in seconds as minutes and seconds, "m:ss". */
    fun formatDuration(seconds: Int): String = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

    /**
     * Empty when the server does not know the user or the user has no name value.
     */
    fun formatPerformerName(uid: Int): String = messenger.users().getOrNull(uid.toLong())?.name?.get() ?: ""
}
