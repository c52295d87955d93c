/*
 * Builds the export's columns as suspend functions of a task list and a task, each giving one
 * cell's text or null. Text goes through cell for CSV quoting, and dates go through format, which
 * leaves unset dates empty. Names come from the local user list, while tags and form values are
 * fetched for each task.
 */
package im.actor.core.modules.project.controller.settings

import im.actor.core.modules.form.builder.model.BaseFormElement
import im.actor.core.modules.project.storage.TaskListModel
import im.actor.core.modules.project.storage.TaskModel
import im.actor.sdk.util.ActorSDKMessenger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The columns of the CSV export: each makes one cell of a task's row; null is an empty cell.

typealias ExportColumn = suspend (taskList: TaskListModel, task: TaskModel) -> String?

/** A value as a CSV cell: one holding a comma, a double quote or a line break is quoted, its quotes doubled. */
private fun cell(value: String?): String? =
    if (value == null || value.none { it == ',' || it == '"' || it == '\n' || it == '\r' }) value
    else "\"" + value.replace("\"", "\"\"") + "\""

/**
 * 0 means no date and gives an empty cell. The patterns use the default locale, so day names
 * follow the device language.
 */
private fun format(millis: Long, pattern: String): String? =
    if (millis == 0L) null else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

private fun date(millis: Long) = format(millis, "yyyy/MM/dd")
private fun dayOfWeek(millis: Long) = format(millis, "EEEE")
private fun time(millis: Long) = format(millis, "HH:mm")

/**
 * Names are joined with a semicolon and a space, and an unknown id leaves an empty slot: ids 1 and
 * 9, with 9 unknown, give A followed by "; ".
 */
private fun userNames(ids: List<Int>) =
    ids.joinToString("; ") { ActorSDKMessenger.users().getOrNull(it.toLong())?.name?.get() ?: "" }

/**
 * Through cell, the title a,"b" becomes "a,""b""", while a title without a comma, quote or line
 * break stays as it is.
 */
fun ExportColumnTaskListName(): ExportColumn = { list, _ -> cell(list.title) }
/**
 * A status outside statusNames, negative ones included, gives an empty cell.
 */
fun ExportColumnTaskStatus(statusNames: Array<out String>): ExportColumn = { _, task -> cell(statusNames.getOrNull(task.status)) }
fun ExportColumnTaskTitle(): ExportColumn = { _, task -> cell(task.name) }
fun ExportColumnTaskDescription(): ExportColumn = { _, task -> cell(task.description) }
/**
 * The date, day and time columns skip cell; their formatted text is used as it is.
 */
fun ExportColumnTaskCreationDate(): ExportColumn = { _, task -> date(task.createDate) }
fun ExportColumnTaskCreationDayOfWeek(): ExportColumn = { _, task -> dayOfWeek(task.createDate) }
fun ExportColumnTaskCreationTime(): ExportColumn = { _, task -> time(task.createDate) }
fun ExportColumnTaskStartDate(): ExportColumn = { _, task -> date(task.startDate) }
fun ExportColumnTaskStartDayOfWeek(): ExportColumn = { _, task -> dayOfWeek(task.startDate) }
fun ExportColumnTaskStartTime(): ExportColumn = { _, task -> time(task.startDate) }
fun ExportColumnTaskDueDate(): ExportColumn = { _, task -> date(task.dueDate) }
fun ExportColumnTaskDueDayOfWeek(): ExportColumn = { _, task -> dayOfWeek(task.dueDate) }
fun ExportColumnTaskDueTime(): ExportColumn = { _, task -> time(task.dueDate) }
fun ExportColumnTaskSupervisionDate(): ExportColumn = { _, task -> date(task.supervisionDate) }
fun ExportColumnTaskSupervisionDayOfWeek(): ExportColumn = { _, task -> dayOfWeek(task.supervisionDate) }
fun ExportColumnTaskSupervisionTime(): ExportColumn = { _, task -> time(task.supervisionDate) }
/**
 * Numbers go out through toString, with no quoting.
 */
fun ExportColumnTaskWeight(): ExportColumn = { _, task -> task.weight.toString() }
fun ExportColumnTaskBudget(): ExportColumn = { _, task -> task.budget.toString() }
fun ExportColumnTaskEstimatedTime(): ExportColumn = { _, task -> task.estimatedTime.toString() }
fun ExportColumnTaskSpentTime(): ExportColumn = { _, task -> task.spentTime.toString() }
/**
 * For example, progress 40 gives 40%.
 */
fun ExportColumnTaskProgress(): ExportColumn = { _, task -> "${task.progress}%" }
/**
 * An empty checklist gives an empty cell; 2 of 3 items done gives 2/3.
 */
fun ExportColumnTaskChecklistProgress(): ExportColumn = { _, task ->
    if (task.checklist.isEmpty()) null else "${task.checklist.count { it.isDone }}/${task.checklist.size}"
}
/**
 * For example, a done item Buy and an open item Pay give [x] Buy; [ ] Pay, quoted only if an item
 * holds a comma, quote or line break.
 */
fun ExportColumnTaskChecklist(): ExportColumn = { _, task ->
    cell(task.checklist.joinToString("; ") { (if (it.isDone) "[x] " else "[ ] ") + it.title })
}
fun ExportColumnTaskAssignee(): ExportColumn = { _, task -> cell(userNames(task.assignedUserIds)) }
fun ExportColumnTaskSupervisor(): ExportColumn = { _, task -> cell(userNames(task.supervisorIds)) }
/**
 * Fetches the task's labels from the server for every row, on the thread running the column.
 */
fun ExportColumnTaskTags(): ExportColumn = { _, task ->
    cell(ActorSDKMessenger.messenger().projectModule.getTaskLabels(task.randomId).joinToString("; ") { it.title })
}

/** The task's value for one field of the project's form, on one line. */
fun formElementColumn(fragment: ProjectExportPickerFragment, element: BaseFormElement<*>): ExportColumn =
    { _, task -> cell(fragment.extractValueByTag(task.customFields, element.tag, true)) }
