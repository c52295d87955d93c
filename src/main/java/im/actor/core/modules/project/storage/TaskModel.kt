/*
 * An immutable task record in which every field except the two ids and the name has a default, so
 * a task can be made from those three alone. listRandomId matches the randomId of the
 * TaskListModel that the task sits in.
 */
package im.actor.core.modules.project.storage

/**
 * A task of a project's list. Dates are millis, 0 for none; status is an index into
 * R.array.project_task_status_options; customFields is the JSON list of the project's form values
 * ({"tag", "value"} objects).
 */
data class TaskModel(
    val randomId: Long,
    val listRandomId: Long,
    val name: String?,
    val description: String? = null,
    val status: Int = 0,
    val createDate: Long = 0,
    val startDate: Long = 0,
    val dueDate: Long = 0,
    val supervisionDate: Long = 0,
    val weight: Int = 0,
    val budget: Double = 0.0,
    val estimatedTime: Int = 0,
    val spentTime: Int = 0,
    val progress: Int = 0,
    val checklist: List<ChecklistItem> = emptyList(),
    val assignedById: Long = 0,
    val assignedUserIds: List<Int> = emptyList(),
    val supervisorIds: List<Int> = emptyList(),
    val customFields: String? = null
) {
    /**
     * One checklist line and whether it is ticked.
     */
    data class ChecklistItem(val title: String, val isDone: Boolean)
}
