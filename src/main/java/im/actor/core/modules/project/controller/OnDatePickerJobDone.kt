/*
 * Receives a picked date in milliseconds, or notice that the picker was dismissed.
 */
package im.actor.core.modules.project.controller

/** What a date picker reports to the screen that opened it. */
interface OnDatePickerJobDone {
    fun onDatePicked(dateInMillis: Long)
    fun onDismissed()
}
