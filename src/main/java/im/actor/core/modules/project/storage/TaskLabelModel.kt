package im.actor.core.modules.project.storage

/** A label put on tasks. */
data class TaskLabelModel(val title: String)
