/*
 * Robolectric tests for MeetingActivity on a meeting group from the test server. setUp signs in
 * the user who owns the group and the meeting and adds six users to the group. It makes the first
 * five of them meeting members with the role guest and adds one outside guest, which leaves the
 * sixth user out of the meeting. The tests read the avatar row and the member list, change
 * presence, role and membership through the rows and check the server, sign and finalize through
 * their sheets, and check what a guest may not do.
 */
package im.actor.core.modules.meeting.controller

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.GroupType
import im.actor.core.modules.meeting.storage.GuestUserModel
import im.actor.core.modules.meeting.util.MeetingIntents
import im.actor.core.modules.meeting.view.adapter.MeetingStatusAdapter
import im.actor.core.modules.meeting.view.adapter.MeetingUserInfoAdapter
import im.actor.sdk.R
import im.actor.sdk.databinding.AdapterMeetingMemberChangeableBinding
import im.actor.sdk.databinding.MeetingItemAdapterMemberBinding
import im.actor.sdk.databinding.SignMeetingFragmentBinding
import im.actor.sdk.idle
import im.actor.sdk.launch
import im.actor.sdk.server
import im.actor.sdk.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeetingActivityTest {

    private var me = 0
    private var board = 0
    private var meeting = 0L
    /**
     * Member user ids in creation order. The last one is never made a meeting member, so the add
     * dialog offers it.
     */
    private val others = ArrayList<Int>()

    @Before
    fun setUp() {
        me = signIn("Ann Lee")
        board = server().createGroup(me, "Board", GroupType.MEETING)
        meeting = server().createMeeting(board, me, "Budget review", 1_767_000_000_000)
        for (name in listOf("Bob", "Cy", "Di", "Ed", "Flo", "Gus")) {
            val id = server().createUser(name)
            server().addMember(board, id)
            others.add(id)
        }
        // dropLast(1) leaves the last user out of the meeting.
        others.dropLast(1).forEach { server().addMeetingMember(meeting, it.toLong(), "guest") }
        server().addMeetingGuest(meeting, GuestUserModel("Hal", "+100", "hal@example.org", 900), "guest", true)
    }

    /**
     * Opens MeetingActivity for the meeting made in setUp, passed as its meeting-id extra.
     */
    private fun open() = launch(MeetingActivity::class.java) { putExtra(MeetingIntents.EXTRA_MEETING_ID, meeting) }

    /**
     * Lays the list out so its holders exist. The large bounds let every row be bound at once.
     */
    private fun MeetingActivity.list(id: Int) = findViewById<RecyclerView>(id).apply {
        measure(0, 0); layout(0, 0, 2000, 4000)
    }

    private fun MeetingActivity.row(position: Int) =
        AdapterMeetingMemberChangeableBinding.bind(list(R.id.meetingMembersRV).findViewHolderForAdapterPosition(position)!!.itemView)

    /**
     * Reads the member from the server. It is null once the member is removed.
     */
    private fun memberOf(id: Long) = server().loadMeeting(meeting).members.find { it.id == id }

    @Test
    fun showsTheMeetingWithFiveAvatarsThenTheRestAsABadge() {
        server().signMeeting(meeting)
        val activity = open()
        assertEquals("Budget review", activity.findViewById<TextView>(R.id.meetingTitleTV).text.toString())
        val row = activity.list(R.id.meetingMembersRowRV)
        // Seven members (the owner, five users and the guest) give five avatars plus a sixth cell
        // whose badge counts the other 7 - 5 = 2.
        assertEquals(6, row.adapter!!.itemCount)
        val badge = MeetingItemAdapterMemberBinding.bind(row.findViewHolderForAdapterPosition(5)!!.itemView)
        assertEquals("+2", badge.meetingItemMemberMoreBadgeTV.text.toString())
        assertEquals(View.GONE, badge.meetingItemMemberAvatarAV.visibility)
        val first = MeetingItemAdapterMemberBinding.bind(row.findViewHolderForAdapterPosition(0)!!.itemView)
        // The owner's initials come first in the row.
        assertEquals("AL", first.meetingItemMemberAvatarAV.initials)
        // Only the owner signed, through the signMeeting call above. Unsigned avatars keep the
        // badge's space as INVISIBLE.
        assertEquals(View.VISIBLE, first.signBadge.visibility)
        assertEquals(View.INVISIBLE, MeetingItemAdapterMemberBinding.bind(row.findViewHolderForAdapterPosition(1)!!.itemView).signBadge.visibility)

        val users = activity.list(R.id.meetingMembersRV)
        // Seven members plus a trailing Add member row give 8.
        assertEquals(8, users.adapter!!.itemCount)
        val guest = activity.row(6)
        assertEquals("Hal", guest.name.text.toString())
        // The guest's row is dimmed to 0.6 alpha, and the owner's row shows the admin flag.
        assertEquals(0.6f, guest.root.alpha)
        val owner = activity.row(0)
        assertEquals(View.VISIBLE, owner.adminFlag.visibility)
        assertEquals("Add member", activity.row(7).name.text.toString())

        // Recycled for plain members, the guest's and the owner's rows lose their dimming and star.
        val adapter = users.adapter as MeetingUserInfoAdapter
        // Holder 6 is rebound to position 1 and holder 0 to position 2, both plain members.
        val holders = listOf(6, 0).map { users.findViewHolderForAdapterPosition(it) as MeetingUserInfoAdapter.UserChangeableViewHolder }
        adapter.bindViewHolder(holders[0], 1)
        adapter.bindViewHolder(holders[1], 2)
        assertEquals(1f, guest.root.alpha)
        assertEquals(View.GONE, owner.adminFlag.visibility)
    }

    @Test
    fun anAvatarTapSetsThatMembersPresence() {
        // Presence 0 for the first other member, whose avatar sits at row position 1.
        server().setMeetingPresence(meeting, others[0].toLong(), 0)
        val activity = open()
        val row = activity.list(R.id.meetingMembersRowRV)
        row.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.meetingItemMemberAvatarAV).performClick()
        idle()
        // The status list is found by walking the dialog's decor view for its first RecyclerView.
        val statuses = (ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView.findRecyclerView()
        statuses!!.measure(0, 0); statuses.layout(0, 0, 1000, 1000)
        // Position 0 is the current presence 0, shown tinted. Position 1 is Absent, and clicking
        // it stores presence 1.
        assertEquals("Absent", statuses.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.statusTV).text.toString())
        val present = statuses.findViewHolderForAdapterPosition(0)!!
        assertNotNull(present.itemView.findViewById<TextView>(R.id.statusTV).backgroundTintList)
        statuses.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(1, memberOf(others[0].toLong())!!.presence)
        // The row selected before loses its mark, and its holder bound again loses its tint.
        statuses.measure(0, 0); statuses.layout(0, 0, 1000, 1000)
        // After the change, the status at position 0 no longer shows the selected mark.
        assertEquals(View.GONE, statuses.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.statusSelectedIV).visibility)
        (statuses.adapter as MeetingStatusAdapter).bindViewHolder(present as MeetingStatusAdapter.ViewHolder, 0)
        assertNull(present.itemView.findViewById<TextView>(R.id.statusTV).backgroundTintList)
        // The avatar of the member now absent shows its shadow overlay.
        assertEquals(View.VISIBLE, MeetingItemAdapterMemberBinding.bind(activity.list(R.id.meetingMembersRowRV)
            .findViewHolderForAdapterPosition(1)!!.itemView).shadow.visibility)
    }

    /**
     * Depth-first search for the first RecyclerView, or null if the tree has none.
     */
    private fun View.findRecyclerView(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findRecyclerView() }
        else -> null
    }

    @Test
    fun rolePresenceRemoveAndAddGoToTheServer() {
        // Presence 0 for the owner, so the summary reads Present.
        server().setMeetingPresence(meeting, me.toLong(), 0)
        val activity = open()
        val mine = activity.row(0)
        val summary = mine.roleAndPresence.text as Spanned
        assertEquals("Admin - Present", summary.toString())
        val span = summary.getSpans(0, summary.length, ForegroundColorSpan::class.java).single()
        // The span starts at 8, right after the eight characters "Admin - ", so only the presence
        // word is coloured.
        assertEquals(8, summary.getSpanStart(span))
        assertEquals(ContextCompat.getColor(activity, R.color.project_status_text_color_done), span.foregroundColor)

        val bob = others[0].toLong()
        // Tapping present moves the member from no presence to 0, and a second tap moves it back
        // to null.
        activity.row(1).present.performClick()
        idle()
        assertEquals(0, memberOf(bob)!!.presence)
        activity.row(1).present.performClick()
        idle()
        assertNull(memberOf(bob)!!.presence)

        // Spinner position 1 is the secretary role. The list is laid out again before idling, and
        // the role reaches the server.
        activity.row(1).meetingUserRoleSP.setSelection(1)
        activity.list(R.id.meetingMembersRV)
        idle()
        assertEquals("secretary", memberOf(bob)!!.role)

        // Row 2 belongs to the second other user, who is then gone from the meeting.
        activity.row(2).llRemove.performClick()
        idle()
        assertNull(memberOf(others[1].toLong()))

        // The last row is Add member. Its dialog lists the group members outside the meeting: the
        // member just removed and the one never added. Picking index 1 adds the last user as a
        // guest.
        activity.row(activity.list(R.id.meetingMembersRV).adapter!!.itemCount - 1).root.performClick()
        idle()
        val add = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Cy", "Gus"), (0 until add.listView.adapter.count).map { add.listView.adapter.getItem(it) })
        add.listView.performItemClick(add.listView, 1, 1)
        idle()
        assertEquals("guest", memberOf(others.last().toLong())!!.role)
    }

    @Test
    fun signAndFinalizeThroughTheirSheets() {
        val activity = open()
        activity.findViewById<Button>(R.id.meetingSignBT).performClick()
        idle()
        val sign = activity.supportFragmentManager.findFragmentByTag("SignMeetingFragment") as SignMeetingFragment
        val binding = SignMeetingFragmentBinding.bind(sign.requireView())
        // The sheet describes the meeting by its title, and signing records only the signed-in
        // user and hides the sign button.
        assertTrue(binding.signDescription.text.startsWith("Sign the minutes of Budget review"))
        binding.signBTN.performClick()
        idle()
        assertEquals(listOf(me.toLong()), server().loadMeeting(meeting).signedIds)
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.meetingSignBT).visibility)

        activity.findViewById<Button>(R.id.meetingFinalizeBT).performClick()
        idle()
        val finalize = activity.supportFragmentManager.findFragmentByTag("FinalizeMeetingFragment") as FinalizeMeetingFragment
        // Finalizing marks the meeting finalized on the server and hides its button.
        finalize.binding.finalizeBTN.performClick()
        idle()
        assertTrue(server().loadMeeting(meeting).isFinalized)
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.meetingFinalizeBT).visibility)
    }

    @Test
    fun aGuestCanNeitherEditNorAdd() {
        // Signs in as one of the guest members.
        server().signIn(others[0])
        val activity = open()
        // A guest sees no Add member row, so only the seven members appear.
        assertEquals(7, activity.list(R.id.meetingMembersRV).adapter!!.itemCount)
        assertEquals(View.GONE, activity.row(0).expandArrow.visibility)
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.meetingFinalizeBT).visibility)
        // Resetting first means a null latest dialog shows the avatar tap opened none.
        ShadowDialog.reset()
        activity.list(R.id.meetingMembersRowRV).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.meetingItemMemberAvatarAV).performClick()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
