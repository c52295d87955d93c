/*
 * Caches groups by id and wraps them in GroupVMs. groupVMs builds a view model from groups(),
 * which answers from the cache or loads from the server the first time. Edits pass through
 * editGroup, which stores the Group the server returns and updates its view model. After a
 * deletion, the children that pointed at the deleted group are reloaded.
 */
package im.actor.core.modules.groups

import im.actor.core.api.ApiRawValue
import im.actor.core.entity.Group
import im.actor.core.modules.ModuleContext
import im.actor.core.viewmodel.GroupVM
import im.actor.runtime.mvvm.MVVMCollection
import im.actor.runtime.promise.Promise
import im.actor.runtime.storage.KeyValueEngine
import im.actor.server.RpcException
import im.actor.server.StandInServer

/**
 * The groups the user is in, as the server last sent them, and the view models screens show them by.
 */
class GroupsModule(private val context: ModuleContext) {

    /**
     * Only successful loads and edits are stored. A refused id is not cached, so the next lookup
     * asks the server again.
     */
    private val groups = HashMap<Int, Group>()

    val groupVMs = MVVMCollection<GroupVM> { id -> groups()
        .getValue(id.toInt())?.let { GroupVM(it, context.messenger.myUid()) } }

    /** Groups not yet known are asked of the server; one it refuses is unknown. */
    fun groups() = KeyValueEngine<Int, Group> { id ->
        groups[id] ?: try {
            // Stores the loaded group so later lookups skip the server.
            context.messenger.server.loadGroup(id).also { groups[id] = it }
        } catch (e: RpcException) {
            null
        }
    }

    fun getExt(group: Group?, key: String): ApiRawValue? = group?.exts?.get(key)

    fun addExt(groupId: Int, key: String, value: ApiRawValue): Promise<Group> =
        editGroup { it.addExt(groupId, key, value) }

    /** Forgets a deleted group and takes its children as the server now has them. */
    fun onGroupDeleted(groupId: Int) {
        groups.remove(groupId)
        // The ids are collected into a new list first, so removing map entries inside the loop
        // does not disturb the iteration.
        for (id in groups.values.filter { it.parentId == groupId }.map { it.id }) {
            val group = try {
                context.messenger.server.loadGroup(id)
            } catch (e: RpcException) {
                // A child that the server now refuses is dropped from the cache.
                groups.remove(id)
                continue
            }
            groups[id] = group
            // getOrNull means only children that already have a view model are refreshed.
            groupVMs.getOrNull(id.toLong())?.update(group, context.messenger.myUid())
        }
    }

    /** Sends a change to the server and, once it is accepted, shows the group as it came back. */
    fun editGroup(request: (StandInServer) -> Group): Promise<Group> =
        context.messenger.request { server ->
            request(server).also {
                // The cache and the view model change only after the request has returned. A
                // thrown exception leaves both untouched and fails the promise.
                groups[it.id] = it
                groupVMs.get(it.id.toLong()).update(it, context.messenger.myUid())
            }
        }
}
