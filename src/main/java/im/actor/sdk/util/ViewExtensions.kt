/*
 * Lets views call visible, invisible and gone as member-style calls, delegating to Views.kt.
 */
package im.actor.sdk.util

import android.view.View

// The receiver forms of Views.kt, kept in their own file: both forms compile to the same JVM
// signature.

fun View.visible() = visible(this)

fun View.invisible() = invisible(this)

fun View.gone() = gone(this)
