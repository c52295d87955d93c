/*
 * Holds the action and extra-key strings that notifications put on their intents. The receiver
 * matches on the same strings.
 */
package im.actor.sdk.util

/** Names shared by the notifications and the receiver of their actions. */
object GlobalUtils {
    @JvmStatic
    fun getAndroidNotificationExtraReply() = "im.actor.sdk.EXTRA_REPLY"

    @JvmStatic
    fun getAndroidNotificationActionReply() = "im.actor.sdk.ACTION_REPLY"

    @JvmStatic
    fun getAndroidNotificationActionSeen() = "im.actor.sdk.ACTION_SEEN"
}
