/*
 * Holds the view model of one meeting, built by MeetingModule and shown by the meeting screens.
 * PresenceStatus and MeetingUserRoles map the server's codes and strings to enum values, and
 * PresenceStatus also maps presence to its colours and icon.
 */
package im.actor.core.modules.meeting.entity

import im.actor.core.modules.common.EntityModel
import im.actor.core.modules.meeting.storage.MeetingModel
import im.actor.sdk.R

/**
 * A meeting as its screen shows it: its users with their roles, presence and signatures.
 */
data class Meeting(
    val id: Long,
    val groupId: Int,
    val title: String,
    val date: Long,
    val users: List<MeetingUser>,
    val signedIds: List<Long>,
    val isFinalized: Boolean,
    val decisions: List<MeetingModel.Decision>
) {

    /** A user of the meeting; an external one is a guest from outside the app, pending until they accept. */
    data class MeetingUser(
        val id: Long,
        val name: String,
        val nameToShow: String?,
        var role: String?,
        var presenceStatus: PresenceStatus?,
        private val isExternal: Boolean = false,
        private val isPending: Boolean = false
    ) : EntityModel {
        /**
         * Only these functions expose the private flags; MeetingModule sets them true only for
         * guests.
         */
        fun isExternalUser() = isExternal
        fun isPendingExternal() = isPending
    }

    /** Presence, and how an unchosen one is drawn next to the chosen: codes 0 to 3. */
    enum class PresenceStatus(val code: Int) {
        /**
         * The codes are the ones the server keeps and setPresence sends. parse gives null for any
         * other code, for example 5.
         */
        PRESENT(0), ABSENT(1), NOT_SELECTED_PRESENT(2), NOT_SELECTED_ABSENT(3);

        companion object {
            @JvmStatic
            fun parse(code: Int): PresenceStatus? = values().find { it.code == code }

            @JvmStatic
            fun getStatusTextColor(status: PresenceStatus?): Int = when (status) {
                // A null status and both NOT_SELECTED ones fall to the not-started colour; the
                // background below follows the same split.
                PRESENT -> R.color.project_status_text_color_done
                ABSENT -> R.color.project_status_text_color_canceled
                else -> R.color.project_status_text_color_not_started
            }

            @JvmStatic
            fun getStatusBackgroundColor(status: PresenceStatus?): Int = when (status) {
                PRESENT -> R.color.meeting_present_background
                ABSENT -> R.color.meeting_absent_background
                else -> R.color.meeting_unset_background
            }

            @JvmStatic
            fun getIconId(status: PresenceStatus?): Int = when (status) {
                // The icon ignores whether the status is chosen: ABSENT, NOT_SELECTED_ABSENT and
                // null all get the absent icon.
                PRESENT, NOT_SELECTED_PRESENT -> R.drawable.ic_present
                else -> R.drawable.ic_absent
            }
        }
    }

    enum class MeetingUserRoles(val value: String) {
        /**
         * The values are the role strings kept in MeetingModel.Member.role, which MeetingActivity
         * compares as plain strings.
         */
        GUEST("guest"), SECRETARY("secretary"), ADMIN("admin");

        companion object {
            @JvmStatic
            fun parse(value: String): MeetingUserRoles? = values().find { it.value == value }
        }
    }
}
