/*
 * A card view that inflates its layout into itself and fills it from a TaskModel through setData.
 * setData can be called again on the same card.
 */
package im.actor.core.modules.project.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import im.actor.core.modules.project.storage.TaskModel
import im.actor.sdk.R
import im.actor.sdk.databinding.TaskItemBinding
import im.actor.sdk.util.gone
import im.actor.sdk.util.visible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A task as a board card: its name, status and due date. For an export it is laid out on its own,
 * outside any list.
 */
class TaskItem(context: Context, attrs: AttributeSet?, defStyleAttr: Int, val isForExport: Boolean) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = TaskItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(task: TaskModel) {
        binding.title.text = task.name
        // status must be a valid index into the options array, or the lookup throws.
        binding.status.text = resources.getStringArray(R.array.project_task_status_options)[task.status]
        // Both branches set the visibility, so reusing the card for a task without a due date
        // hides the previous task's date.
        if (task.dueDate == 0L) {
            gone(binding.dueDate)
        } else {
            binding.dueDate.text = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(task.dueDate))
            visible(binding.dueDate)
        }
    }
}
