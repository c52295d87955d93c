package im.actor.core.modules.project.storage

/** A list (board column) of a project's tasks. */
data class TaskListModel(val randomId: Long, val title: String?)
