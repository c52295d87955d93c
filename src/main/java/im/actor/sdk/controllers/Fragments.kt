@file:JvmName("Fragments")

package im.actor.sdk.controllers

import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.runtime.promise.Promise

// What every screen base (page, sheet) does alike, written once.

fun Fragment.showToast(@StringRes text: Int) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

/** Hands on the promise's answer only while the screen is still shown. */
fun <T> Fragment.wrapPromise(promise: Promise<T>): Promise<T> {
    val wrapped = Promise<T>()
    promise.then { if (isAdded) wrapped.resolve(it) }
        .failure { if (isAdded) wrapped.reject(it) }
    return wrapped
}

/** Shows a progress dialog with the given text until the promise is answered. */
fun <T> Fragment.executePromise(promise: Promise<T>, @StringRes progressText: Int): Promise<T> {
    val dialog = MaterialAlertDialogBuilder(requireContext())
        .setMessage(progressText)
        .setView(ProgressBar(requireContext()))
        .setCancelable(false)
        .show()
    return promise.then { dialog.dismiss() }.failure { dialog.dismiss() }
}
