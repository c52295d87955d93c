package im.actor.sdk.util

import android.content.Context
import androidx.annotation.ColorRes

// The receiver form of Colors.kt, in its own file: both compile to the same JVM signature.

fun Context.getColorCompat(@ColorRes id: Int): Int = getColorCompat(this, id)
