/*
 * Reads task lists, labels and tasks from the project module, fetching them again on each call. It
 * filters a list's tasks by creation date and due date, and the count method sums that filter over
 * several lists.
 */
package im.actor.core.modules.project.view.viewmodel

import androidx.lifecycle.ViewModel
import im.actor.core.entity.Peer
import im.actor.core.modules.project.storage.TaskLabelModel
import im.actor.core.modules.project.storage.TaskListModel
import im.actor.core.modules.project.storage.TaskModel
import im.actor.sdk.util.ActorSDKMessenger

/**
 * A project's tasks for its screens, with the creation and due date filters. A bound of 0 is no
 * bound; a task without a due date passes only when the due filter is unset.
 */
class ProjectViewModel : ViewModel() {

    private val module get() = ActorSDKMessenger.messenger().projectModule

    fun getTaskLists(peer: Peer): List<TaskListModel> = module.getTaskLists(peer)

    fun getTaskLabels(taskRandomId: Long): List<TaskLabelModel> = module.getTaskLabels(taskRandomId)

    fun getListTasksWithCreationAndDueDateFilter(
        peer: Peer, listRandomId: Long,
        creationStart: Long, creationEnd: Long, dueStart: Long, dueEnd: Long
    ): List<TaskModel> = module.getTasks(peer, listRandomId).filter {
        // The creation range always applies. Example: with dueStart 100 and dueEnd 0, a task due
        // 150 is kept, while tasks due 50 or with no due date are dropped. When both due bounds
        // are 0, every task passes the due half.
        inRange(it.createDate, creationStart, creationEnd) &&
            (dueStart == 0L && dueEnd == 0L || it.dueDate != 0L && inRange(it.dueDate, dueStart, dueEnd))
    }

    /** The filtered tasks of the given lists, the lists an export writes. */
    fun getTaskCountWithCreationAndDueDateFilter(
        peer: Peer, lists: List<TaskListModel>, creationStart: Long, creationEnd: Long, dueStart: Long, dueEnd: Long
    ): Int = lists.sumOf {
        // Each list is fetched and filtered on its own.
        getListTasksWithCreationAndDueDateFilter(peer, it.randomId, creationStart, creationEnd, dueStart, dueEnd).size
    }

    /**
     * Both ends of the range are inclusive.
     */
    private fun inRange(value: Long, start: Long, end: Long) =
        (start == 0L || value >= start) && (end == 0L || value <= end)
}
