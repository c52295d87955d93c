/*
 * Turns meeting requests into server calls through the messenger, each answered as a Promise, and
 * converts the server's MeetingModel into the Meeting that screens show. Reads go through
 * toMeeting, which names each member from its guest record or from the local user list. Writes
 * only send the change, so a caller reloads to see its effect.
 */
package im.actor.core.modules.meeting

import im.actor.core.entity.Message
import im.actor.core.entity.Peer
import im.actor.core.modules.ModuleContext
import im.actor.core.modules.common.ProcessorModule
import im.actor.core.modules.meeting.entity.GuestUser
import im.actor.core.modules.meeting.entity.Meeting
import im.actor.core.modules.meeting.storage.MeetingModel
import im.actor.runtime.promise.Promise

/**
 * Meetings of meeting groups: read from the server and changed through it. Guests (external
 * members) come stored as GuestUserModel and are shown as GuestUser.
 */
class MeetingModule(context: ModuleContext) : ProcessorModule<MeetingModule>(context) {

    /**
     * Read anew from the context on each use.
     */
    private val messenger get() = context.messenger

    fun loadMeetings(groupId: Int): Promise<List<Meeting>> =
        messenger.request { server -> server.loadMeetings(groupId).map { toMeeting(it) } }

    fun loadMeeting(meetingId: Long): Promise<Meeting> =
        messenger.request { server -> toMeeting(server.loadMeeting(meetingId)) }

    /** The messages written in the meeting, in its group's chat. */
    fun loadMessages(meeting: Meeting): Promise<List<Message>> =
        messenger.request { it.loadMessages(Peer.group(meeting.groupId), meeting.id) }

    fun setRole(meetingId: Long, userId: Long, role: String): Promise<Unit> =
        messenger.request { it.setMeetingRole(meetingId, userId, role) }

    /**
     * A null status is sent as a null code.
     */
    fun setPresence(meetingId: Long, userId: Long, status: Meeting.PresenceStatus?): Promise<Unit> =
        messenger.request { it.setMeetingPresence(meetingId, userId, status?.code) }

    /**
     * A member added here always gets the guest role.
     */
    fun addMember(meetingId: Long, userId: Long): Promise<Unit> =
        messenger.request { it.addMeetingMember(meetingId, userId, Meeting.MeetingUserRoles.GUEST.value) }

    fun removeMember(meetingId: Long, userId: Long): Promise<Unit> =
        messenger.request { it.removeMeetingMember(meetingId, userId) }

    fun sign(meetingId: Long): Promise<Unit> = messenger.request { it.signMeeting(meetingId) }

    fun finalize(meetingId: Long): Promise<Unit> = messenger.request { it.finalizeMeeting(meetingId) }

    /**
     * Members keep the server's order. A presence code that is null, or is not a PresenceStatus
     * code, becomes null: for example, 7 gives null.
     */
    private fun toMeeting(model: MeetingModel) = Meeting(model.id, model.groupId, model.title, model.date,
        model.members.map { member ->
            val presence = member.presence?.let { Meeting.PresenceStatus.parse(it) }
            if (member.guest != null) {
                val guest = GuestUser.create(member.guest)
                // A guest is shown by its email, or by its phone number when the email is empty.
                Meeting.MeetingUser(member.id, guest.name, guest.email.ifEmpty { guest.phone_number },
                    member.role, presence, isExternal = true, isPending = member.isPending)
            } else {
                // A user not in the local user list gets an empty name instead of failing the
                // load.
                val name = messenger.users().getOrNull(member.id)?.name?.get() ?: ""
                Meeting.MeetingUser(member.id, name, name, member.role, presence)
            }
        }, model.signedIds, model.isFinalized, model.decisions)
}
