/*
 * Shows a cancellable dialog that holds a horizontal progress bar scaled 0 to 100. Callers pass
 * fractions of the work done, and cancelling runs the listener given at construction.
 */
package im.actor.sdk.util

import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog with a progress bar for long work; cancelling it (back, outside) runs the listener.
 */
class ProgressDialog(context: Context, onCancel: DialogInterface.OnCancelListener) : AppCompatDialog(context) {

    /**
     * The padding goes through Screen.dp, so it is 24 dp at any density.
     */
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        setPadding(Screen.dp(24f), Screen.dp(24f), Screen.dp(24f), Screen.dp(24f))
    }

    init {
        setContentView(bar)
        setCancelable(true)
        setOnCancelListener(onCancel)
    }

    /** Sets the share of the work done, from 0 to 1. */
    fun setProgress(fraction: Double): ProgressDialog? {
        // Multiplies the fraction by the bar's max and truncates, so 0.425 shows as 42. The dialog
        // is returned so calls can be chained.
        bar.progress = (fraction * 100).toInt()
        return this
    }
}
