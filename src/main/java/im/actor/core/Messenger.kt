/*
 * Connects the screens to the server and keeps what it answers. Server pushes go through a
 * listener set in the init block: new and deleted messages reach the notifications module, and
 * incoming calls reach the Jitsi module. Screen requests run through request, which turns a thrown
 * exception into a failed promise. Group edits run through the groups module's editGroup, so its
 * cache and view models change only after the server accepts a change. Users are loaded one at a
 * time into userVMs. Groups come from the groups module that ModuleContext creates.
 */
package im.actor.core

import android.content.Context
import im.actor.core.entity.Group
import im.actor.core.entity.GroupPermissions
import im.actor.core.entity.Message
import im.actor.core.entity.Peer
import im.actor.core.entity.User
import im.actor.core.entity.content.DocumentContent
import im.actor.core.i18n.I18nEngine
import im.actor.core.modules.ConnectionState
import im.actor.core.modules.ModuleContext
import im.actor.core.modules.jitsi.JitsiModule
import im.actor.core.modules.jitsi.model.JitsiMeetData
import im.actor.core.modules.meeting.MeetingModule
import im.actor.core.modules.project.ProjectModule
import im.actor.core.providers.NotificationProvider
import im.actor.core.viewmodel.GroupVM
import im.actor.core.viewmodel.UserVM
import im.actor.runtime.mvvm.MVVMCollection
import im.actor.runtime.promise.Promise
import im.actor.server.RpcException
import im.actor.server.StandInServer

/**
 * The one facade the screens use: it sends their requests to the server and keeps what the
 * server answers as view models.
 */
class Messenger(
    val context: Context,
    val server: StandInServer,
    val notificationProvider: NotificationProvider
) {

    /**
     * Built first. ModuleContext creates the groups, messages and notifications modules, and the
     * project and meeting modules below receive this same context.
     */
    val moduleContext = ModuleContext(this)
    val projectModule = ProjectModule(moduleContext)
    val meetingModule = MeetingModule(moduleContext)
    val formatter = I18nEngine(this)
    private val connectionState = ConnectionState()
    private val jitsiModule = JitsiModule(moduleContext)

    /** Whether one of the app's screens is in front. */
    @Volatile
    var isAppVisible = false

    /**
     * Property initializers and this block run in the order they are written, so moduleContext and
     * jitsiModule already exist when the listener is installed.
     */
    init {
        server.listener = object : StandInServer.Listener {
            override fun onMessage(peer: Peer, message: Message) = moduleContext.notificationsModule.onMessage(peer, message)
            override fun onMessageDeleted(peer: Peer, rid: Long) = moduleContext.notificationsModule.onMessageDeleted(peer, rid)
            override fun onIncomingCall(peer: Peer, data: JitsiMeetData) = jitsiModule.onIncomingCall(peer, data)
        }
    }

    fun getConnectionState() = connectionState

    /** A sent document, as the server keeps it; null for one it does not know. */
    fun getDocument(fileId: Long): DocumentContent? = server.loadDocument(fileId)

    fun getJitsiModule() = jitsiModule

    /**
     * Resolves with the Long that the server's sendMessage returns. A server exception becomes a
     * failed promise instead.
     */
    fun sendMessage(peer: Peer, text: String): Promise<Long> = request { it.sendMessage(peer, myUid(), text) }

    /** Marks the chat read up to the date; its notification goes. */
    fun markRead(peer: Peer, date: Long): Promise<Unit> = request {
        it.markRead(peer, date)
        // Runs in the same block as the server call, so onRead is skipped when the server's
        // markRead throws.
        moduleContext.notificationsModule.onRead(peer, date)
    }

    fun myUid(): Int = server.authUid

    fun groups() = moduleContext.groupsModule.groupVMs

    private val userVMs = MVVMCollection<UserVM> { id ->
        try {
            // Ids arrive as Long and are narrowed to Int. An RpcException from the server yields
            // null; other exceptions are not caught here.
            UserVM(server.loadUser(id.toInt()))
        } catch (e: RpcException) {
            null
        }
    }

    /** The users known to the server; one it does not know is null. */
    fun users() = userVMs

    fun getGroup(groupId: Int): GroupVM = groups().get(groupId.toLong())

    /**
     * Goes through editGroup, so the cached Group and its view model take the server's answer only
     * once it succeeds.
     */
    fun editGroupShortName(groupId: Int, shortName: String?): Promise<Group> =
        moduleContext.groupsModule.editGroup { it.editGroupShortName(groupId, shortName) }

    fun editGroupAccessInParent(groupId: Int, accessInParent: Boolean): Promise<Group> =
        moduleContext.groupsModule.editGroup { it.editGroupAccessInParent(groupId, accessInParent) }

    /** Moves the group under another parent; null takes it out of its parent. */
    fun editParentId(groupId: Int, parentId: Int?): Promise<Group> =
        moduleContext.groupsModule.editGroup { it.editParentId(groupId, parentId) }

    /**
     * The group leaves the module's cache only after the server deleted it; a failure skips
     * onGroupDeleted.
     */
    fun deleteGroup(groupId: Int): Promise<Unit> =
        request { it.deleteGroup(groupId); moduleContext.groupsModule.onGroupDeleted(groupId) }

    fun transferOwnership(groupId: Int, uid: Int): Promise<Group> =
        moduleContext.groupsModule.editGroup { it.transferOwnership(groupId, uid) }

    fun loadBlockedUsers(groupId: Int): Promise<List<User>> = request { it.loadBlockedUsers(groupId) }

    fun unblockUser(groupId: Int, uid: Int): Promise<Unit> = request { it.unblockUser(groupId, uid) }

    fun loadGroupPermissions(groupId: Int): Promise<GroupPermissions> =
        request { it.loadGroupPermissions(groupId) }

    fun saveGroupPermissions(groupId: Int, permissions: GroupPermissions?): Promise<GroupPermissions> =
        request { it.saveGroupPermissions(groupId, permissions) }

    /** Runs one request against the server; its answer or its refusal comes back on the main thread. */
    fun <T> request(call: (StandInServer) -> T): Promise<T> = try {
        // call runs at once inside this method. Any Exception it throws becomes a failed promise
        // instead of reaching the caller, and its return value resolves the promise.
        Promise.success(call(server))
    } catch (e: Exception) {
        Promise.failure(e)
    }
}
