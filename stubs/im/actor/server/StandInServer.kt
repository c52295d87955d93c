// Stand-in for the messaging server, which is not part of this app and cannot be had here. It keeps
// the server's records in memory and applies each request to them as the server would, answering
// or failing; it holds nothing until its callers (the start, tests) put data in, as other users would.
package im.actor.server

import im.actor.core.api.ApiRawValue
import im.actor.core.entity.ContentType
import im.actor.core.entity.Group
import im.actor.core.entity.GroupPermissions
import im.actor.core.entity.GroupType
import im.actor.core.entity.Message
import im.actor.core.entity.Peer
import im.actor.core.entity.PeerType
import im.actor.core.entity.User
import im.actor.core.entity.content.DocumentContent
import im.actor.core.modules.jitsi.model.JitsiMeetData
import im.actor.core.modules.meeting.storage.GuestUserModel
import im.actor.core.modules.meeting.storage.MeetingModel
import im.actor.core.modules.project.storage.TaskLabelModel
import im.actor.core.modules.project.storage.TaskListModel
import im.actor.core.modules.project.storage.TaskModel

/** A refused request, named by the server's error tag. */
class RpcException(val tag: String) : Exception(tag)

class StandInServer {

    /** What the server pushes to the signed-in client. */
    interface Listener {
        fun onMessage(peer: Peer, message: Message)
        fun onMessageDeleted(peer: Peer, rid: Long)
        fun onIncomingCall(peer: Peer, data: JitsiMeetData)
    }

    var listener: Listener? = null

    private val users = LinkedHashMap<Int, User>()
    private val groups = LinkedHashMap<Int, Group>()
    private val permissions = HashMap<Int, GroupPermissions>()
    private val taskLists = LinkedHashMap<Int, MutableList<TaskListModel>>()
    private val tasks = LinkedHashMap<Long, TaskModel>()
    private val labels = HashMap<Long, List<TaskLabelModel>>()
    private val specialFields = HashMap<Int, List<String>>()
    private val customFields = HashMap<Int, String>()
    private val blocked = HashMap<Int, MutableSet<Int>>()
    private val projectStatus = HashMap<Int, Int>()
    private val projectSchedule = HashMap<Int, Pair<Long, Long>>()
    private val meetings = LinkedHashMap<Long, MeetingModel>()
    private val messages = LinkedHashMap<Peer, MutableList<Message>>()
    private val readDates = HashMap<Peer, Long>()
    private val contacts = HashSet<Int>()
    private val activeCalls = HashSet<Peer>()
    private val documents = HashMap<Long, DocumentContent>()
    private var nextId = 1

    /** The user whose client talks to this server. */
    var authUid: Int = 0
        private set

    // --- what other clients do: sign up, make groups, join them ---

    fun createUser(name: String, phones: List<String> = emptyList(), isBot: Boolean = false,
                   avatarUrl: String? = null): Int {
        val id = nextId++
        users[id] = User(id, name, isBot, phones, avatarUrl)
        return id
    }

    /** A file sent by a client; the answer is its id. */
    @Synchronized
    fun uploadDocument(name: String, size: Int, mimeType: String): Long {
        val id = nextId++.toLong()
        documents[id] = DocumentContent(id, name, size, mimeType)
        return id
    }

    @Synchronized
    fun loadDocument(fileId: Long): DocumentContent? = documents[fileId]

    /** The signed-in user adds another to their contacts. */
    fun addContact(uid: Int) {
        user(uid)
        contacts.add(uid)
    }

    fun signIn(uid: Int) {
        user(uid)
        authUid = uid
    }

    fun createGroup(creatorUid: Int, title: String, type: GroupType, parentId: Int? = null): Int {
        user(creatorUid)
        parentId?.let { group(it) }
        val id = nextId++
        groups[id] = Group(id, title, type, creatorUid, emptyList(), listOf(creatorUid), parentId,
            null, false, emptyMap())
        permissions[id] = GroupPermissions().apply {
            isMembersCanInvite = true
            isShowJoinLeaveMessages = true
            isShowMembersToMembers = true
        }
        return id
    }

    fun addMember(groupId: Int, uid: Int, isAdmin: Boolean = false) {
        user(uid)
        val group = group(groupId)
        groups[groupId] = group.copy(memberIds = group.memberIds + uid,
            adminIds = if (isAdmin) group.adminIds + uid else group.adminIds)
    }

    /** A project's board: its lists, their tasks and labels, the task fields it enables, its form. */
    @Synchronized
    fun addTaskList(groupId: Int, title: String): Long {
        group(groupId)
        val list = TaskListModel(nextId++.toLong(), title)
        taskLists.getOrPut(groupId) { ArrayList() }.add(list)
        return list.randomId
    }

    @Synchronized
    fun addTask(task: TaskModel, labelTitles: List<String> = emptyList()) {
        require(taskLists.values.any { lists -> lists.any { it.randomId == task.listRandomId } }) { "no such list" }
        tasks[task.randomId] = task
        labels[task.randomId] = labelTitles.map { TaskLabelModel(it) }
    }

    @Synchronized
    fun setProjectFields(groupId: Int, special: List<String>, customFieldsJson: String?) {
        group(groupId)
        specialFields[groupId] = special
        customFieldsJson?.let { customFields[groupId] = it }
    }

    fun blockUser(groupId: Int, uid: Int) {
        user(uid)
        val group = group(groupId)
        groups[groupId] = group.copy(memberIds = group.memberIds - uid, adminIds = group.adminIds - uid)
        blocked.getOrPut(groupId) { LinkedHashSet() }.add(uid)
    }

    /** A meeting of a meeting group, its creator its admin. */
    @Synchronized
    fun createMeeting(groupId: Int, creatorUid: Int, title: String, date: Long): Long {
        group(groupId)
        val id = nextId++.toLong()
        meetings[id] = MeetingModel(id, groupId, title, date,
            listOf(MeetingModel.Member(creatorUid.toLong(), "admin", null)), emptyList(), false, emptyList())
        return id
    }

    @Synchronized
    fun addMeetingGuest(meetingId: Long, guest: GuestUserModel, role: String, isPending: Boolean) {
        val meeting = meeting(meetingId)
        meetings[meetingId] = meeting.copy(members = meeting.members + MeetingModel.Member(guest.sortKey, role, null, guest, isPending))
    }

    @Synchronized
    fun addMeetingDecision(meetingId: Long, decision: MeetingModel.Decision) {
        val meeting = meeting(meetingId)
        meetings[meetingId] = meeting.copy(decisions = meeting.decisions + decision)
    }

    /**
     * A message another user (or, with senderUid the signed-in one, this client) writes in a chat,
     * pushed to the client. A private chat is named as the client sees it: by the other user.
     */
    fun sendMessage(peer: Peer, senderUid: Int, text: String, parentId: Long = 0,
                    contentType: ContentType = ContentType.TEXT): Long {
        val message = synchronized(this) {
            user(senderUid)
            if (peer.peerType == PeerType.GROUP && senderUid !in group(peer.peerId).memberIds) throw RpcException("FORBIDDEN")
            Message(nextId++.toLong(), senderUid, System.currentTimeMillis(), text, parentId, contentType)
                .also { messages.getOrPut(peer) { ArrayList() }.add(it) }
        }
        listener?.onMessage(peer, message)
        return message.rid
    }

    /** Its sender takes a message back. */
    fun deleteMessage(peer: Peer, rid: Long) {
        synchronized(this) {
            if (messages[peer]?.removeIf { it.rid == rid } != true) throw RpcException("MESSAGE_NOT_FOUND")
        }
        listener?.onMessageDeleted(peer, rid)
    }

    /** The signed-in user has read the chat up to this date. */
    @Synchronized
    fun markRead(peer: Peer, date: Long) {
        readDates[peer] = maxOf(date, readDates[peer] ?: 0)
    }

    @Synchronized
    fun loadReadDate(peer: Peer): Long = readDates[peer] ?: 0

    /** A member calls the chat's meeting room; the signed-in client rings. */
    fun startCall(peer: Peer, callerUid: Int, data: JitsiMeetData) {
        synchronized(this) {
            user(callerUid)
            activeCalls.add(peer)
        }
        listener?.onIncomingCall(peer, data)
    }

    @Synchronized
    fun rejectCall(peer: Peer) {
        if (!activeCalls.remove(peer)) throw RpcException("CALL_NOT_FOUND")
    }

    @Synchronized
    fun isCallActive(peer: Peer) = peer in activeCalls

    fun user(uid: Int): User = users[uid] ?: throw RpcException("USER_NOT_FOUND")

    // --- requests of the signed-in client ---

    fun loadUser(uid: Int): User = user(uid).copy(isContact = uid in contacts)

    fun loadGroup(groupId: Int): Group = group(groupId).also { member(it) }

    /** A short name makes the group public, none makes it private; the parent's access is edited apart. */
    fun editGroupShortName(groupId: Int, shortName: String?): Group {
        val group = admin(group(groupId))
        if (shortName != null && groups.values.any { it.id != groupId && it.shortName == shortName }) {
            throw RpcException("SHORT_NAME_TAKEN")
        }
        return save(group.copy(shortName = shortName))
    }

    /** Access in parent makes the group internal, which only a group with a parent can be. */
    fun editGroupAccessInParent(groupId: Int, accessInParent: Boolean): Group {
        val group = admin(group(groupId))
        if (group.parentId == null) throw RpcException("NO_PARENT")
        return save(group.copy(accessInParent = accessInParent,
            shortName = if (accessInParent) null else group.shortName))
    }

    fun loadGroupPermissions(groupId: Int): GroupPermissions =
        GroupPermissions(permissions.getValue(member(group(groupId)).id))

    fun saveGroupPermissions(groupId: Int, newPermissions: GroupPermissions?): GroupPermissions {
        val group = admin(group(groupId))
        permissions[group.id] = GroupPermissions(newPermissions ?: throw RpcException("BAD_REQUEST"))
        return GroupPermissions(newPermissions)
    }

    fun addExt(groupId: Int, key: String, value: ApiRawValue): Group {
        val group = admin(group(groupId))
        return save(group.copy(exts = group.exts + (key to value)))
    }

    /** Moves the group under another parent, or with null out of its parent (it can no longer be internal). */
    fun editParentId(groupId: Int, parentId: Int?): Group {
        val group = admin(group(groupId))
        parentId?.let { member(group(it)) }
        return save(group.copy(parentId = parentId, accessInParent = group.accessInParent && parentId != null))
    }

    /** Only the owner deletes a group; its children stay, without a parent. */
    @Synchronized
    fun deleteGroup(groupId: Int) {
        val group = group(groupId)
        if (group.ownerId != authUid) throw RpcException("FORBIDDEN")
        groups.remove(groupId)
        groups.values.filter { it.parentId == groupId }.forEach { save(it.copy(parentId = null, accessInParent = false)) }
    }

    /** The owner hands the group to another member and stays as an admin. */
    fun transferOwnership(groupId: Int, uid: Int): Group {
        val group = group(groupId)
        if (group.ownerId != authUid) throw RpcException("FORBIDDEN")
        if (uid !in group.memberIds) throw RpcException("USER_NOT_MEMBER")
        return save(group.copy(ownerId = uid, adminIds = group.adminIds - uid + authUid))
    }

    fun loadBlockedUsers(groupId: Int): List<User> = blocked[admin(group(groupId)).id].orEmpty().map { user(it) }

    fun unblockUser(groupId: Int, uid: Int) {
        if (blocked[admin(group(groupId)).id]?.remove(uid) != true) throw RpcException("USER_NOT_BLOCKED")
    }

    /** A project's status: an index into the app's task status options. */
    fun loadProjectStatus(groupId: Int): Int = projectStatus[member(group(groupId)).id] ?: 0

    fun saveProjectStatus(groupId: Int, status: Int) {
        projectStatus[admin(group(groupId)).id] = status
    }

    /** A project's start and end dates, 0 for none. */
    fun loadProjectSchedule(groupId: Int): Pair<Long, Long> = projectSchedule[member(group(groupId)).id] ?: (0L to 0L)

    fun saveProjectSchedule(groupId: Int, start: Long, end: Long) {
        if (start != 0L && end != 0L && start > end) throw RpcException("INVALID_RANGE")
        projectSchedule[admin(group(groupId)).id] = start to end
    }

    /** A new project under the same parent with the same board, fields and schedule, owned by the caller. */
    @Synchronized
    fun cloneProject(groupId: Int, title: String): Int {
        val group = admin(group(groupId))
        if (title.isBlank()) throw RpcException("TITLE_EMPTY")
        val id = createGroup(authUid, title, group.groupType, group.parentId)
        permissions[id] = GroupPermissions(permissions.getValue(groupId))
        specialFields[groupId]?.let { specialFields[id] = it }
        customFields[groupId]?.let { customFields[id] = it }
        projectSchedule[groupId]?.let { projectSchedule[id] = it }
        for (list in taskLists[groupId].orEmpty()) {
            val copy = addTaskList(id, list.title ?: "")
            tasks.values.filter { it.listRandomId == list.randomId }.forEach { task ->
                addTask(task.copy(randomId = nextId++.toLong(), listRandomId = copy),
                    labels[task.randomId].orEmpty().map { it.title })
            }
        }
        return id
    }

    @Synchronized
    fun loadMessage(peer: Peer, rid: Long): Message? = messages[peer]?.find { it.rid == rid }

    /** The messages of a chat written in one meeting (or other entity) of it. */
    @Synchronized
    fun loadMessages(peer: Peer, parentId: Long): List<Message> = messages[peer].orEmpty().filter { it.parentId == parentId }

    @Synchronized
    fun loadMeetings(groupId: Int): List<MeetingModel> {
        member(group(groupId))
        return meetings.values.filter { it.groupId == groupId }
    }

    @Synchronized
    fun loadMeeting(meetingId: Long): MeetingModel = meeting(meetingId).also { member(group(it.groupId)) }

    /** Roles and presence are kept by the meeting's admins and secretaries. */
    @Synchronized
    fun setMeetingRole(meetingId: Long, memberId: Long, role: String) =
        editMember(meetingId, memberId) { it.copy(role = role) }

    @Synchronized
    fun setMeetingPresence(meetingId: Long, memberId: Long, presence: Int?) =
        editMember(meetingId, memberId) { it.copy(presence = presence) }

    @Synchronized
    fun addMeetingMember(meetingId: Long, uid: Long, role: String) {
        val meeting = manager(meeting(meetingId))
        if (uid.toInt() !in group(meeting.groupId).memberIds) throw RpcException("USER_NOT_MEMBER")
        if (meeting.members.none { it.id == uid }) {
            meetings[meetingId] = meeting.copy(members = meeting.members + MeetingModel.Member(uid, role, null))
        }
    }

    @Synchronized
    fun removeMeetingMember(meetingId: Long, memberId: Long) {
        val meeting = manager(meeting(meetingId))
        meetings[meetingId] = meeting.copy(members = meeting.members.filter { it.id != memberId })
    }

    /** A member signs the meeting's minutes, until it is finalized. */
    @Synchronized
    fun signMeeting(meetingId: Long) {
        val meeting = meeting(meetingId)
        if (meeting.members.none { it.id == authUid.toLong() } || meeting.isFinalized) throw RpcException("FORBIDDEN")
        meetings[meetingId] = meeting.copy(signedIds = (meeting.signedIds + authUid.toLong()).distinct())
    }

    @Synchronized
    fun finalizeMeeting(meetingId: Long) {
        val meeting = meeting(meetingId)
        if (meeting.members.none { it.id == authUid.toLong() && it.role == "admin" }) throw RpcException("FORBIDDEN")
        meetings[meetingId] = meeting.copy(isFinalized = true)
    }

    private fun meeting(meetingId: Long) = meetings[meetingId] ?: throw RpcException("MEETING_NOT_FOUND")

    private fun manager(meeting: MeetingModel) =
        if (meeting.members.any { it.id == authUid.toLong() && (it.role == "admin" || it.role == "secretary") }) meeting
        else throw RpcException("FORBIDDEN")

    private fun editMember(meetingId: Long, memberId: Long, change: (MeetingModel.Member) -> MeetingModel.Member) {
        val meeting = manager(meeting(meetingId))
        if (meeting.members.none { it.id == memberId }) throw RpcException("USER_NOT_MEMBER")
        meetings[meetingId] = meeting.copy(members = meeting.members.map { if (it.id == memberId) change(it) else it })
    }

    @Synchronized
    fun loadTaskLists(groupId: Int): List<TaskListModel> =
        taskLists[member(group(groupId)).id].orEmpty().toList()

    @Synchronized
    fun loadTasks(groupId: Int, listRandomId: Long): List<TaskModel> {
        val lists = loadTaskLists(groupId)
        return tasks.values.filter { task -> task.listRandomId == listRandomId && lists.any { it.randomId == listRandomId } }
    }

    @Synchronized
    fun loadTaskLabels(taskRandomId: Long): List<TaskLabelModel> = labels[taskRandomId].orEmpty()

    @Synchronized
    fun loadSpecialFields(groupId: Int): List<String> = specialFields[member(group(groupId)).id].orEmpty()

    @Synchronized
    fun loadCustomFields(groupId: Int): String? = customFields[member(group(groupId)).id]

    private fun group(groupId: Int) = groups[groupId] ?: throw RpcException("GROUP_NOT_FOUND")

    private fun member(group: Group) =
        if (authUid in group.memberIds) group else throw RpcException("FORBIDDEN")

    private fun admin(group: Group) =
        if (group.ownerId == authUid || authUid in group.adminIds) group else throw RpcException("FORBIDDEN")

    private fun save(group: Group): Group {
        groups[group.id] = group
        return group
    }
}
