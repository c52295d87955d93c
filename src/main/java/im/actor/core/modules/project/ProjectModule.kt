package im.actor.core.modules.project

import im.actor.core.entity.Peer
import im.actor.core.modules.ModuleContext
import im.actor.core.modules.common.ProcessorModule
import im.actor.core.modules.project.storage.TaskLabelModel
import im.actor.core.modules.project.storage.TaskListModel
import im.actor.core.modules.project.storage.TaskModel

/**
 * Projects: their boards (lists, tasks, labels), the task fields each enables and its form.
 * Read from the server when asked, off the main thread.
 */
class ProjectModule(context: ModuleContext) : ProcessorModule<ProjectModule>(context) {

    private val server get() = context.messenger.server

    fun getTaskLists(peer: Peer): List<TaskListModel> = server.loadTaskLists(peer.peerId)

    fun getTasks(peer: Peer, listRandomId: Long): List<TaskModel> = server.loadTasks(peer.peerId, listRandomId)

    fun getTaskLabels(taskRandomId: Long): List<TaskLabelModel> = server.loadTaskLabels(taskRandomId)

    /** The optional task fields the project uses: "startDate", "dueDate", "supervision", "weight"... */
    fun getSpecialFields(peer: Peer): List<String> = server.loadSpecialFields(peer.peerId)

    /** The project's own task form, as the form builder's JSON. */
    fun getCustomFields(peer: Peer): String? = server.loadCustomFields(peer.peerId)
}
