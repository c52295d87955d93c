/*
 * A horizontal bar whose maximum is a list's task count and whose progress is how many of those
 * tasks have the done status.
 */
package im.actor.core.modules.project.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import im.actor.core.modules.project.storage.TaskModel

/** How many of a list's tasks are done, as a bar. */
class TaskListProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /**
     * Example: four tasks with one done fill a quarter of the bar; an empty list sets both values
     * to 0.
     */
    fun bind(tasks: List<TaskModel>) {
        max = tasks.size
        progress = tasks.count { it.status == STATUS_DONE }
    }

    companion object {
        /** The index of "done" in R.array.project_task_status_options. */
        const val STATUS_DONE = 2
    }
}
