/*
 * Shows a one-time explanation dialog for a key. A private "tour" preferences file remembers which
 * keys were already shown.
 */
package im.actor.sdk.util.tour

import android.app.Activity
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Explains a part of the app once: the text of a key ("tour.meeting.settings" is the string
 * tour_meeting_settings) is shown the first time the key is asked for, and never again.
 */
object Tour {

    @JvmStatic
    fun show(activity: Activity, key: String, anchor: View?) {
        val preferences = activity.getSharedPreferences("tour", Activity.MODE_PRIVATE)
        // A key already marked true returns before anything is looked up or shown.
        if (preferences.getBoolean(key, false)) return
        val text = activity.resources.getIdentifier(key.replace('.', '_'), "string", activity.packageName)
        MaterialAlertDialogBuilder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
        // The key is marked as shown right after the dialog opens, whether or not it is confirmed.
        // apply writes the change in the background.
        preferences.edit().putBoolean(key, true).apply()
    }
}
