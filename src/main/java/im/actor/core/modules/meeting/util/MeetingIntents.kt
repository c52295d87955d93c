/*
 * Builds the intents that open MeetingActivity and names the extras it reads.
 */
package im.actor.core.modules.meeting.util

import android.app.Activity
import android.content.Intent
import im.actor.core.modules.meeting.controller.MeetingActivity

object MeetingIntents {

    /**
     * Read as a Long; without it, MeetingActivity loads meeting 0.
     */
    const val EXTRA_MEETING_ID = "meeting_id"
    /**
     * Read by MeetingActivity to select a message in its list; when absent it reads as 0.
     */
    const val EXTRA_MESSAGE_ID = "message_id"

    /** Opens a meeting's screen. */
    @JvmStatic
    fun openMeetingDetail(activity: Activity, meetingId: Long): Intent =
        Intent(activity, MeetingActivity::class.java).putExtra(EXTRA_MEETING_ID, meetingId)

    /** Opens the meeting a message belongs to, at that message. */
    @JvmStatic
    fun openMeetingDetailAndScroll(activity: Activity, parentId: Long, rid: Long): Intent =
        openMeetingDetail(activity, parentId).putExtra(EXTRA_MESSAGE_ID, rid)
}
