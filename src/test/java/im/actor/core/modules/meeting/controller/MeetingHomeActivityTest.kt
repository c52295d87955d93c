/*
 * Tests MeetingHomeActivity, which hosts one HomeFragment for a meeting group. The tests cover two
 * tabs that list meetings and decisions, a FAB shown only on the meetings tab, a tour dialog shown
 * once, a help menu item, and extras that open a meeting at once. setUp creates the group, one
 * meeting and one decision belonging to it. The extras test checks that the auto-open extra does
 * not fire again when the fragment is reattached, and that the scroll extra is cleared after its
 * first use.
 */
package im.actor.core.modules.meeting.controller

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.core.modules.meeting.storage.MeetingModel
import im.actor.core.modules.meeting.util.MeetingIntents
import im.actor.sdk.R
import im.actor.sdk.analytics.AnalyticsEvents
import im.actor.sdk.databinding.MeetingDecisionsItemBinding
import im.actor.sdk.idle
import im.actor.sdk.launch
import im.actor.sdk.peerOf
import im.actor.sdk.server
import im.actor.sdk.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeetingHomeActivityTest {

    private var me = 0
    private var board = 0
    private var meeting = 0L

    @Before
    fun setUp() {
        me = signIn("Ann")
        board = server().createGroup(me, "Board", GroupType.MEETING)
        meeting = server().createMeeting(board, me, "Budget review", 1_767_000_000_000)
        server().addMeetingDecision(meeting, MeetingModel.Decision("Approve budget", "for 2026", 1_767_000_000_000))
    }

    /**
     * Launches for the group, then applies any extra setup to the intent.
     */
    private fun open(extras: Intent.() -> Unit = {}) = launch(MeetingHomeActivity::class.java) { peerOf(board); extras() }

    /**
     * The activity holds exactly one fragment, and single() throws otherwise.
     */
    private fun home(activity: MeetingHomeActivity) = activity.supportFragmentManager.fragments.single() as HomeFragment

    @Test
    fun tabsListMeetingsAndDecisionsAndTheFabFollowsTheTab() {
        val activity = open()
        val fragment = home(activity)
        assertEquals("Board", activity.title.toString())
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Meetings", "Decisions"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val pager = activity.findViewById<ViewPager>(R.id.tabsPager)
        // The first pager child is the meetings list, and tapping a row opens MeetingActivity with
        // that meeting's id.
        val meetings = pager.getChildAt(0) as RecyclerView
        meetings.measure(0, 0); meetings.layout(0, 0, 1000, 1000)
        val row = meetings.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Budget review", row.findViewById<TextView>(android.R.id.text1).text.toString())
        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MeetingActivity::class.java.name, opened.component!!.className)
        assertEquals(meeting, opened.getLongExtra(MeetingIntents.EXTRA_MEETING_ID, 0))

        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(View.GONE, fragment.binding.fab.visibility)
        // The decisions list is picked as the RecyclerView, other than the meetings one, that
        // holds one item.
        val decisions = (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }.first { it.adapter?.itemCount == 1 && it != meetings }
        decisions.measure(0, 0); decisions.layout(0, 0, 1000, 1000)
        val decision = MeetingDecisionsItemBinding.bind(decisions.findViewHolderForAdapterPosition(0)!!.itemView)
        // A decision row is shorter than its list, so it does not fill the page.
        assertTrue(decision.root.height < decisions.height)
        assertEquals("Approve budget", decision.meetingDecisionTitleTV.text.toString())
        // The header shows the title of the meeting the decision belongs to.
        assertEquals("Budget review", decision.meetingDecisionHeaderTV.text.toString())
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(View.VISIBLE, fragment.binding.fab.visibility)
    }

    @Test
    fun tourShowsOnceAndHelpIsHiddenUnlessTheBrandHasIt() {
        val activity = open()
        // The first launch shows the tour. After it is dismissed, a second launch shows none.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        ShadowDialog.reset()
        open()
        assertNull(ShadowDialog.getLatestDialog())

        val menu = RoboMenu(activity).also { activity.onCreateOptionsMenu(it) }
        home(activity).onPrepareOptionsMenu(menu)
        // Help stays hidden here, yet selecting it still records the help_open:MEETING event and
        // starts an ACTION_VIEW intent.
        assertFalse(menu.findItem(R.id.meeting_help).isVisible)
        home(activity).onOptionsItemSelected(RoboMenuItem(R.id.meeting_help))
        assertEquals("help_open:MEETING", AnalyticsEvents.recorded.last())
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun extrasOpenTheMeetingAndTheScrollExtraIsUsedOnce() {
        val auto = open { putExtra("AUTO_OPEN_MEETING_ID", meeting) }
        // AUTO_OPEN_MEETING_ID opens the meeting at once. Detaching and attaching the fragment
        // must not open it a second time.
        assertEquals(meeting, shadowOf(auto).nextStartedActivity.getLongExtra(MeetingIntents.EXTRA_MEETING_ID, 0))
        val home = home(auto)
        auto.supportFragmentManager.beginTransaction().detach(home).commitNow()
        auto.supportFragmentManager.beginTransaction().attach(home).commitNow()
        assertNull(shadowOf(auto).nextStartedActivity)

        server().sendMessage(Peer.group(board), me, "elsewhere")
        // Ten notes, the target and ten more notes, all sent for the meeting, plus one message
        // sent without it.
        val notes = { repeat(10) { server().sendMessage(Peer.group(board), me, "note $it", meeting) } }
        notes()
        val rid = server().sendMessage(Peer.group(board), me, "see the budget", meeting)
        notes()
        val activity = open { putExtra("message_id_to_scroll", rid) }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(meeting, opened.getLongExtra(MeetingIntents.EXTRA_MEETING_ID, 0))
        assertEquals(rid, opened.getLongExtra(MeetingIntents.EXTRA_MESSAGE_ID, 0))
        val messages = launch(MeetingActivity::class.java) { putExtras(opened) }.findViewById<ListView>(R.id.meetingMessagesLV)
        messages.measure(0, 0); messages.layout(0, 0, 1000, 300)
        // The 21 meeting messages exclude the one sent elsewhere, and the target at index 10 is
        // the first visible row.
        assertEquals(21, messages.adapter.count)
        assertEquals(10, messages.firstVisiblePosition)
        assertEquals("Ann: see the budget", (messages.getChildAt(0) as TextView).text.toString())
        // The scroll extra is reset to 0 after use, so onResume does not open the meeting again.
        assertEquals(0L, activity.intent.getLongExtra("message_id_to_scroll", -1))
        home(activity).onResume()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
