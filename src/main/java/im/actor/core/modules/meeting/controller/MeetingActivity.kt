/*
 * Loads one meeting by id, shows it, and lets the user change it. Every change is sent through
 * MeetingModule, then the whole meeting is reloaded and redrawn by show. show also sets the
 * meeting field and the edit permission that the event handlers read. Messages load once, after
 * the first load only. Events come from the members list, the avatar row and the dialogs, and each
 * one goes through change, so the screen always ends on the server's state.
 */
package im.actor.core.modules.meeting.controller

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.core.entity.Peer
import im.actor.core.modules.meeting.entity.Meeting
import im.actor.core.modules.meeting.util.MeetingIntents
import im.actor.core.modules.meeting.view.adapter.MeetingItemMemberAdapter
import im.actor.core.modules.meeting.view.adapter.MeetingStatusAdapter
import im.actor.core.modules.meeting.view.adapter.MeetingUserInfoAdapter
import im.actor.runtime.promise.Promise
import im.actor.sdk.R
import im.actor.sdk.controllers.Intents
import im.actor.sdk.util.ActorSDKMessenger
import java.text.DateFormat
import java.util.Date

/**
 * One meeting (extra [MeetingIntents.EXTRA_MEETING_ID]): its title and date, a row of its members'
 * avatars, its members with their roles and presence, signing and finalizing, and the messages
 * written in it.
 */
class MeetingActivity : AppCompatActivity(), MeetingUserInfoAdapter.SelectableUserEvents {

    private val module get() = ActorSDKMessenger.messenger().meetingModule
    private val myUid get() = ActorSDKMessenger.myUid().toLong()
    private var meetingId = 0L
    /**
     * Set by show; the event handlers assume a first load has finished.
     */
    private lateinit var meeting: Meeting
    /**
     * True for admins and secretaries; recomputed on every show.
     */
    private var canEdit = false
    private val membersRow = MeetingItemMemberAdapter(object : MeetingItemMemberAdapter.MeetingMemberEvents {
        override fun onAvatarClick(meetingUser: Meeting.MeetingUser) = choosePresence(meetingUser)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_activity)
        meetingId = intent.getLongExtra(MeetingIntents.EXTRA_MEETING_ID, 0)
        findViewById<RecyclerView>(R.id.meetingMembersRowRV).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = membersRow
        }
        findViewById<RecyclerView>(R.id.meetingMembersRV).layoutManager = LinearLayoutManager(this)
        // Only the first load also fetches the messages; refresh redraws the meeting alone.
        module.loadMeeting(meetingId).then { show(it); showMessages(it) }
    }

    /** The messages written in the meeting, scrolled to [MeetingIntents.EXTRA_MESSAGE_ID] if given. */
    private fun showMessages(meeting: Meeting) {
        module.loadMessages(meeting).then { messages ->
            val list = findViewById<ListView>(R.id.meetingMessagesLV)
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                messages.map { "${ActorSDKMessenger.users().get(it.senderId.toLong()).name.get()}: ${it.text}" })
            val rid = intent.getLongExtra(MeetingIntents.EXTRA_MESSAGE_ID, 0)
            // Without the extra, or when no message has that rid, indexOfFirst gives -1 and the
            // list stays at its top.
            messages.indexOfFirst { it.rid == rid }.takeIf { it >= 0 }?.let { list.setSelection(it) }
        }
    }

    private fun refresh() {
        module.loadMeeting(meetingId).then { show(it) }
    }

    private fun show(meeting: Meeting) {
        this.meeting = meeting
        title = meeting.title
        // Null when the current user is not a member of the meeting, which hides signing and
        // finalizing and denies editing.
        val myRole = meeting.users.find { it.id == myUid }?.role
        canEdit = myRole == Meeting.MeetingUserRoles.ADMIN.value || myRole == Meeting.MeetingUserRoles.SECRETARY.value
        findViewById<TextView>(R.id.meetingTitleTV).text = meeting.title
        val date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(meeting.date))
        findViewById<TextView>(R.id.meetingDateTV).text = date
        // Shows the first AVATARS members and counts the rest for the badge. With 8 members it
        // shows 5 avatars and 3; with 4 members it shows 4 and 0.
        membersRow.setUsers(meeting.users.take(AVATARS), meeting.signedIds, (meeting.users.size - AVATARS).coerceAtLeast(0))
        val admins = meeting.users.filter { it.role == Meeting.MeetingUserRoles.ADMIN.value }.map { it.id }
        // canEdit is passed twice. The owner id is null when the group is not found locally, and
        // admins holds the ids with the admin role.
        findViewById<RecyclerView>(R.id.meetingMembersRV).adapter = MeetingUserInfoAdapter(this, canEdit, canEdit,
            ArrayList(meeting.users), myRole, meeting.signedIds,
            ActorSDKMessenger.groups().getOrNull(meeting.groupId.toLong())?.ownerId?.get()?.toLong(), admins)
        findViewById<Button>(R.id.meetingSignBT).apply {
            // Signing is offered only to a member who has not signed yet, and only while the
            // meeting is not finalized.
            visibility = if (!meeting.isFinalized && myRole != null && myUid !in meeting.signedIds) View.VISIBLE else View.GONE
            setOnClickListener {
                // The lambda signs and reloads; the dialog is handed the title and the same date
                // text shown above.
                SignMeetingFragment { change(module.sign(meetingId)) }.apply {
                    arguments = Bundle().apply {
                        putString("meetingTitle", meeting.title)
                        putString("meetingDate", date)
                    }
                }.show(supportFragmentManager, "SignMeetingFragment")
            }
        }
        findViewById<Button>(R.id.meetingFinalizeBT).apply {
            // Only an admin may finalize, and only before the meeting is finalized.
            visibility = if (!meeting.isFinalized && myRole == Meeting.MeetingUserRoles.ADMIN.value) View.VISIBLE else View.GONE
            setOnClickListener {
                FinalizeMeetingFragment { change(module.finalize(meetingId)) }.show(supportFragmentManager, "FinalizeMeetingFragment")
            }
        }
    }

    /** Shows the meeting as the server has it once a change is answered; a refused one is told. */
    private fun change(promise: Promise<Unit>) {
        // A failure also reloads, so a presence already set locally by
        // onMemberPresenceStatusChange returns to the server's value.
        promise.then { refresh() }.failure {
            android.widget.Toast.makeText(this, R.string.error, android.widget.Toast.LENGTH_SHORT).show()
            refresh()
        }
    }

    /** A tap on an avatar of the members row lets a user who may edit choose that member's presence. */
    private fun choosePresence(meetingUser: Meeting.MeetingUser) {
        if (!canEdit) return
        // Only the two chosen states are offered; the NOT_SELECTED ones are never picked here.
        val statuses = listOf(Meeting.PresenceStatus.PRESENT, Meeting.PresenceStatus.ABSENT).map {
            MeetingStatusAdapter.StatusModel(it.code,
                getString(if (it == Meeting.PresenceStatus.PRESENT) R.string.present else R.string.absent),
                Meeting.PresenceStatus.getStatusTextColor(it), Meeting.PresenceStatus.getStatusBackgroundColor(it),
                Meeting.PresenceStatus.getIconId(it))
        }
        // Declared before the list so the item callback can dismiss the dialog that is built after
        // it.
        var dialog: AlertDialog? = null
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            // -1 matches no status, so a member without presence shows nothing as chosen.
            adapter = MeetingStatusAdapter(statuses, meetingUser.presenceStatus?.code ?: -1) { code ->
                onMemberPresenceStatusChange(meetingUser.id, Meeting.PresenceStatus.parse(code))
                dialog?.dismiss()
            }
        }
        dialog = MaterialAlertDialogBuilder(this).setTitle(meetingUser.name).setView(list).show()
    }

    override fun onMemberRoleChange(userId: Long, role: String) {
        // The role list reports its current choice whenever it is laid out: only a change is sent.
        if (meeting.users.find { it.id == userId }?.role == role) return
        change(module.setRole(meetingId, userId, role))
    }

    override fun onMemberPresenceStatusChange(userId: Long, newStatus: Meeting.PresenceStatus?) {
        // The shown user is changed at once; change then reloads it from the server, on success or
        // failure.
        meeting.users.find { it.id == userId }?.presenceStatus = newStatus
        change(module.setPresence(meetingId, userId, newStatus))
    }

    override fun onAvatarClick(userVM: Meeting.MeetingUser) {
        // An external guest's id is a sort key, not a user id, so only app users open a private
        // chat.
        if (!userVM.isExternalUser()) startActivity(Intents.openDialog(Peer.user(userVM.id.toInt()), false, this))
    }

    override fun onRemoveClick(user: Any) {
        // The adapter must pass a Meeting.MeetingUser; any other object throws ClassCastException.
        change(module.removeMember(meetingId, (user as Meeting.MeetingUser).id))
    }

    /** Offers the group's members who are not in the meeting yet. */
    override fun addMember() {
        // Does nothing when the group is not in the local list.
        val group = ActorSDKMessenger.messenger().moduleContext.groupsModule.groups().getValue(meeting.groupId) ?: return
        // Candidates are matched against the meeting's users by id. The dialog's names follow this
        // list's order, so which indexes it directly.
        val candidates = group.memberIds.map { it.toLong() }.filter { id -> meeting.users.none { it.id == id } }
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.meeting_add_member)
            .setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1,
                candidates.map { ActorSDKMessenger.users().get(it).name.get() })) { _, which ->
                change(module.addMember(meetingId, candidates[which]))
            }
            .show()
    }

    companion object {
        /** Avatars shown in the members row before the "+N" badge. */
        const val AVATARS = 5
    }
}
