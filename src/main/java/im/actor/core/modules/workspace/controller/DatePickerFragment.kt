/*
 * A date dialog whose starting time comes from the arguments set by create. The chosen date goes
 * to the parent fragment through onDatePicked, and every dismissal, whether a date was chosen or
 * not, goes through onDismissed. The caller must show it with its own child fragment manager in
 * order to be its parent.
 */
package im.actor.core.modules.workspace.controller

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import im.actor.core.modules.project.controller.OnDatePickerJobDone
import java.util.Calendar

/**
 * Picks a day, starting on the given time, and reports it to its parent fragment
 * ([OnDatePickerJobDone]): the day's first moment, or with time enabled, the given time of day.
 */
class DatePickerFragment : DialogFragment() {

    /**
     * Read on each use. A parent that does not implement the callback receives nothing.
     */
    private val listener get() = parentFragment as? OnDatePickerJobDone

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance().apply { timeInMillis = requireArguments().getLong(ARG_DATE) }
        if (!requireArguments().getBoolean(ARG_TIME_ENABLE)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            listener?.onDatePicked(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    companion object {
        private const val ARG_DATE = "date"
        private const val ARG_TIME_ENABLE = "timeEnable"

        @JvmStatic
        fun create(date: Long, isTimeEnable: Boolean) = DatePickerFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_DATE, date)
                putBoolean(ARG_TIME_ENABLE, isTimeEnable)
            }
        }
    }
}
