/*
 * Fronts the server for project data. Status, schedule and cloning go through messenger.request
 * and answer with a Promise. The board getters instead call the server directly and return its
 * answer on the caller's thread, blocking that thread until the server answers.
 */
package im.actor.core.modules.project

import im.actor.core.entity.Peer
import im.actor.core.modules.ModuleContext
import im.actor.core.modules.common.ProcessorModule
import im.actor.core.modules.project.storage.TaskLabelModel
import im.actor.core.modules.project.storage.TaskListModel
import im.actor.core.modules.project.storage.TaskModel
import im.actor.runtime.promise.Promise

/**
 * Projects: their boards (lists, tasks, labels), the task fields each enables and its form.
 * Read from the server when asked, off the main thread.
 */
class ProjectModule(context: ModuleContext) : ProcessorModule<ProjectModule>(context) {

    /**
     * Read anew from the messenger on each use.
     */
    private val server get() = context.messenger.server

    /** The project's status, an index into R.array.project_task_status_options. */
    fun loadStatus(groupId: Int): Promise<Int> = context.messenger.request { it.loadProjectStatus(groupId) }

    /**
     * status is the same index that loadStatus returns.
     */
    fun saveStatus(groupId: Int, status: Int): Promise<Unit> =
        context.messenger.request { it.saveProjectStatus(groupId, status) }

    /** The project's start and end dates, 0 for none. */
    fun loadSchedule(groupId: Int): Promise<Pair<Long, Long>> =
        context.messenger.request { it.loadProjectSchedule(groupId) }

    /**
     * Takes dates in the same form loadSchedule returns, with 0 standing for none.
     */
    fun saveSchedule(groupId: Int, start: Long, end: Long): Promise<Unit> =
        context.messenger.request { it.saveProjectSchedule(groupId, start, end) }

    /** Copies the project under a new title; the answer is the new project's group id. */
    fun cloneProject(groupId: Int, title: String): Promise<Int> =
        context.messenger.request { it.cloneProject(groupId, title) }

    fun getTaskLists(peer: Peer): List<TaskListModel> = server.loadTaskLists(peer.peerId)

    /**
     * listRandomId picks which list's tasks are returned, from the lists that getTaskLists gives.
     */
    fun getTasks(peer: Peer, listRandomId: Long): List<TaskModel> = server.loadTasks(peer.peerId, listRandomId)

    /**
     * Labels are keyed by the task's random id alone, without the project.
     */
    fun getTaskLabels(taskRandomId: Long): List<TaskLabelModel> = server.loadTaskLabels(taskRandomId)

    /** The optional task fields the project uses: "startDate", "dueDate", "supervision", "weight"... */
    fun getSpecialFields(peer: Peer): List<String> = server.loadSpecialFields(peer.peerId)

    /** The project's own task form, as the form builder's JSON. */
    fun getCustomFields(peer: Peer): String? = server.loadCustomFields(peer.peerId)
}
