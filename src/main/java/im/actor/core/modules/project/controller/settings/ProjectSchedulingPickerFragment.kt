/*
 * Shows the project's start and end dates on two buttons, each of which opens a DatePickerFragment
 * as a child that reports back through onDatePicked. The dates are loaded from the project module
 * when the dialog is built. The positive button saves both dates together and closes the dialog
 * only on success. A value of 0 means an unset date throughout. isPickingStart records which
 * button opened the picker, because the callback carries only the picked time.
 */
package im.actor.core.modules.project.controller.settings

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.core.modules.project.controller.OnDatePickerJobDone
import im.actor.core.modules.workspace.controller.DatePickerFragment
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Sets the project's start and end dates, each picked with the date picker; Save stores both. */
class ProjectSchedulingPickerFragment : DialogFragment(), OnDatePickerJobDone {

    /**
     * Both stay 0 until the loaded schedule or a pick replaces them; 0 is shown as the none text
     * and is saved as it is.
     */
    private var start = 0L
    private var end = 0L
    private var isPickingStart = true
    private lateinit var startButton: MaterialButton
    private lateinit var endButton: MaterialButton

    private val groupId get() = requireArguments().getInt("groupId")
    private val module get() = ActorSDKMessenger.messenger().projectModule

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The buttons must exist before showDates, which runs at once so they show the none text
        // until the load arrives.
        startButton = MaterialButton(requireContext()).apply { setOnClickListener { pick(true) } }
        endButton = MaterialButton(requireContext()).apply { setOnClickListener { pick(false) } }
        showDates()
        // The loaded start and end are delivered on the main thread after this method returns, so
        // setting the button text here happens on the UI thread.
        module.loadSchedule(groupId).then { (s, e) ->
            start = s
            end = e
            showDates()
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.project_administration_scheduling)
            .setView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(startButton)
                addView(endButton)
            })
            .setPositiveButton(R.string.dialog_accept, null)
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Save closes the dialog only once the server has taken the dates.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            module.saveSchedule(groupId, start, end)
                .then { dismissAllowingStateLoss() }
                .failure { Toast.makeText(context, R.string.date_range_picker_error_not_valid, Toast.LENGTH_SHORT).show() }
        }
    }

    private fun pick(isStart: Boolean) {
        isPickingStart = isStart
        val date = if (isStart) start else end
        // An unset date opens the picker on today. The false argument turns off time, so the
        // picked value is the day's first moment in local time.
        DatePickerFragment.create(if (date == 0L) System.currentTimeMillis() else date, false)
            .show(childFragmentManager, "DatePickerFragment")
    }

    override fun onDatePicked(dateInMillis: Long) {
        if (isPickingStart) start = dateInMillis else end = dateInMillis
        showDates()
    }

    /**
     * Closing the picker without choosing a date leaves both dates as they were.
     */
    override fun onDismissed() {
    }

    private fun showDates() {
        startButton.text = getString(R.string.project_scheduling_start, format(start))
        endButton.text = getString(R.string.project_scheduling_end, format(end))
    }

    /**
     * Example: 0 shows the none string; any other value is formatted as year/month/day in the
     * device's time zone.
     */
    private fun format(date: Long) = if (date == 0L) getString(R.string.project_scheduling_none)
    else SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(date))

    companion object {
        @JvmStatic
        fun create(groupId: Int) = ProjectSchedulingPickerFragment().apply {
            arguments = Bundle().apply { putInt("groupId", groupId) }
        }
    }
}
