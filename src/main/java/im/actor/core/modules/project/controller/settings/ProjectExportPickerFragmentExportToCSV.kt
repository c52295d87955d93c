/*
 * Exports the project's tasks to a UTF-8 CSV file and reports its progress in a dialog.
 * startExportToCSV checks the write permission, shows a ProgressDialog and launches exportToCSV on
 * the IO dispatcher. exportToCSV builds a list of titled column functions, writes the header row,
 * then writes one row per task from the chosen task lists. After each row it switches to the main
 * thread to call finishExportRow, and at the end it calls showExportDone or showExportError, which
 * both dismiss the same dialog.
 */
package im.actor.core.modules.project.controller.settings

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import im.actor.core.modules.form.builder.FormBuilder
import im.actor.core.modules.project.storage.TaskListModel
import im.actor.core.modules.project.storage.TaskModel
import im.actor.core.modules.project.view.viewmodel.ProjectViewModel
import im.actor.sdk.R
import im.actor.sdk.controllers.permission.controller.PermissionDisclosureActivity
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.ProgressDialog

import io.sentry.Sentry

import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ProjectExportPickerFragment.exportToCSV(filename: String, progressDialog: ProgressDialog) {
    var writer: BufferedWriter? = null
    try {
        writer = BufferedWriter(OutputStreamWriter(
                FileOutputStream(filename), "UTF-8"))
        // byte order mark
        writer.write("\ufeff")
        // The status names come from a string array, which is handed to the status column.
        val statusNames: Array<out String> = resources.getStringArray(R.array.project_task_status_options)
        // The special fields enabled for this peer decide which optional column groups below are
        // added, matched by exact names such as "startDate".
        val specialFields: List<String> = ActorSDKMessenger.messenger().projectModule.getSpecialFields(peer!!)
        val customFields = ActorSDKMessenger.messenger().projectModule.getCustomFields(peer!!)

        // A null custom field definition becomes an empty string, and only elements whose type
        // isSupported accepts are kept.
        val formElements = FormBuilder.extractElementFromJson(customFields ?: "").filter { isSupported(it.type) }

        // Each column pairs a header title with a function that turns one task of one list into
        // its cell text. The list order is the column order in both the header and the data rows.
        var columns = mutableListOf<Pair<String, (suspend (taskList: TaskListModel, task: TaskModel) -> String?)>>()
        var rowNumber = 1
        // The lambda captures rowNumber and increments it on each call. Because this column comes
        // first and is evaluated once per task, rows are numbered 1, 2, 3 in the order they are
        // written.
        val rowNumberColumn: suspend (TaskListModel, TaskModel) -> String? = { _, _ -> (rowNumber++).toString() }
        columns.add(Pair(getString(R.string.project_row), rowNumberColumn))
        columns.add(Pair(getString(R.string.project_list), ExportColumnTaskListName()))
        columns.add(Pair(getString(R.string.project_status), ExportColumnTaskStatus(statusNames)))

        columns.add(Pair(getString(R.string.project_task), ExportColumnTaskTitle()))
        columns.add(Pair(getString(R.string.project_task_desc), ExportColumnTaskDescription()))

        columns.add(Pair(getString(R.string.project_task_creation_date), ExportColumnTaskCreationDate()))
        columns.add(Pair(getString(R.string.project_task_creation_dow), ExportColumnTaskCreationDayOfWeek()))
        columns.add(Pair(getString(R.string.project_task_creation_time), ExportColumnTaskCreationTime()))
        // Each optional date field adds three columns together: the date, the day of the week and
        // the time.
        if (specialFields.contains("startDate")) {
            columns.add(Pair(getString(R.string.project_start_date), ExportColumnTaskStartDate()))
            columns.add(Pair(getString(R.string.project_start_dow), ExportColumnTaskStartDayOfWeek()))
            columns.add(Pair(getString(R.string.project_start_time), ExportColumnTaskStartTime()))
        }

        if (specialFields.contains("dueDate")) {
            columns.add(Pair(getString(R.string.project_due_date), ExportColumnTaskDueDate()))
            columns.add(Pair(getString(R.string.project_due_dow), ExportColumnTaskDueDayOfWeek()))
            columns.add(Pair(getString(R.string.project_due_time), ExportColumnTaskDueTime()))
        }
        if (specialFields.contains("supervision")) {
            columns.add(Pair(getString(R.string.project_supervision_date), ExportColumnTaskSupervisionDate()))
            columns.add(Pair(getString(R.string.project_supervision_dow), ExportColumnTaskSupervisionDayOfWeek()))
            columns.add(Pair(getString(R.string.project_supervision_time), ExportColumnTaskSupervisionTime()))
        }
        if (specialFields.contains("weight")) {
            columns.add(Pair(getString(R.string.project_task_weight), ExportColumnTaskWeight()))
        }
        if (specialFields.contains("budget")) {
            columns.add(Pair(getString(R.string.project_task_budget), ExportColumnTaskBudget()))
        }
        if (specialFields.contains("estimatedTime")) {
            columns.add(Pair(getString(R.string.project_task_estimated_time), ExportColumnTaskEstimatedTime()))
        }
        if (specialFields.contains("spentTime")) {
            columns.add(Pair(getString(R.string.project_task_spent_time), ExportColumnTaskSpentTime()))
        }
        if (specialFields.contains("progress")) {
            columns.add(Pair(getString(R.string.project_task_progress), ExportColumnTaskProgress()))
        }
        if (specialFields.contains("checklist")) {
            columns.add(Pair(getString(R.string.project_task_checklist_progress), ExportColumnTaskChecklistProgress()))
            columns.add(Pair(getString(R.string.project_task_checklist), ExportColumnTaskChecklist()))
        }
        columns.add(Pair(getString(R.string.project_assignee), ExportColumnTaskAssignee()))
        // The supervisor column depends on the same "supervision" field as the supervision date
        // columns, but it is placed after the assignee column.
        if (specialFields.contains("supervision")) {
            columns.add(Pair(getString(R.string.project_supervisor), ExportColumnTaskSupervisor()))
        }
        columns.add(Pair(getString(R.string.project_task_tags), ExportColumnTaskTags()))

        // Custom form columns come last, in the order of the form definition, and each is titled
        // with the element's title. Elements with a null tag get no column.
        for (formElement in formElements) {
            if (formElement.tag != null) {
                columns.add(Pair(formElement.title, formElementColumn(this, formElement) ))
            }
        }

        // Every title is followed by a comma, so the header, like each data row, ends with a
        // trailing comma.
        for (column in columns) {
            writer.write(column.first)
            writer.append(',')
        }
        writer.newLine()

        var itemCount = 0

        val viewModel = ViewModelProvider(this@exportToCSV).get(ProjectViewModel::class.java)
        // An empty filteredTaskLists means no list was picked, so every task list of the peer is
        // exported.
        val itrList = if (filteredTaskLists.isEmpty()) viewModel.getTaskLists(peer!!) else filteredTaskLists
        // The total counts the tasks of the exported lists only, so that progress ends at 1.
        val taskCount = viewModel.getTaskCountWithCreationAndDueDateFilter(peer!!, itrList, creationStartDate, creationEndDate, dueStartDate, dueEndDate)

        for (list in itrList) {
            // The creation and due date bounds used here are the same ones passed to the count
            // above, so the rows written match that total.
            val itrTask = viewModel.getListTasksWithCreationAndDueDateFilter(peer!!, list.randomId, creationStartDate, creationEndDate, dueStartDate, dueEndDate)
            for (task in itrTask) {
                for (column in columns) {
                    // A column that yields null is written as a single space, which keeps the cell
                    // count equal across rows.
                    writer.write(column.second(list, task) ?: " ")
                    writer.append(',')
                }
                writer.newLine()
                ++itemCount
                // The dialog is touched only on the main thread, so the coroutine switches context
                // from IO once per row.
                withContext(Dispatchers.Main) {
                    finishExportRow(progressDialog, taskCount, itemCount)
                }
            }
        }

        // The file is closed before the dialog is dismissed, so the output is flushed by the time
        // the path is shown.
        writer.close()
        withContext(Dispatchers.Main) {
            showExportDone(progressDialog)
        }

    } catch (exception: Exception) {
        // Any failure closes the file, is logged, sent to Crashlytics and Sentry, and shown as an
        // error on the main thread.
        try {
            writer?.close()
        } catch (closeException: Exception) {
            closeException.printStackTrace()
        }
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        Sentry.capture(exception)
        withContext(Dispatchers.Main) {
            showExportError(progressDialog)
        }
    }
}

/**
 * Starts the CSV export as the other exports start: after the permission check, with a progress
 * dialog whose cancel stops it, off the main thread.
 */
internal fun ProjectExportPickerFragment.startExportToCSV(filename: String) {
    // Without the write permission the method returns silently: no dialog is shown and no job is
    // started.
    if (!PermissionDisclosureActivity.hasWritePermissionForExport(context)) {
        return
    }
    var exportJob: Job? = null
    // exportJob is still null when this lambda is created and is only assigned after launch, so
    // the cancel action reaches the job that launch returns.
    val dialog = ProgressDialog(requireContext()) { dialogInterface ->
        exportJob?.cancel()
        dialogInterface.dismiss()
    }
    exportJob = lifecycleScope.launch(Dispatchers.IO) { exportToCSV(filename, dialog) }
    dialog.show()
}

internal fun finishExportRow(dialog: ProgressDialog, total: Int, done: Int) {
    // Progress is the fraction of rows written. For example, 3 of 12 rows gives 0.25.
    dialog.setProgress(done.toDouble() / total)?.show()
}

internal fun ProjectExportPickerFragment.showExportDone(dialog: ProgressDialog) {
    dialog.dismiss()
    // Showing this container makes the saved-file path visible only after a successful export.
    binding.projectExportPickerPathCsvContainerLL.visibility = View.VISIBLE
}

internal fun ProjectExportPickerFragment.showExportError(dialog: ProgressDialog) {
    dialog.dismiss()
    // The error is shown as a generic message; the details go only to the logs and crash reports.
    toast(R.string.error_occurred)
}
