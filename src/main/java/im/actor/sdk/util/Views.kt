/*
 * Sets a view's visibility to one of the three platform states.
 */
package im.actor.sdk.util

import android.view.View

fun visible(view: View) {
    view.visibility = View.VISIBLE
}

fun invisible(view: View) {
    // INVISIBLE keeps the view's space in the layout, while GONE removes it.
    view.visibility = View.INVISIBLE
}

fun gone(view: View) {
    view.visibility = View.GONE
}
