/*
 * Reads a colour resource through ContextCompat, which resolves it against the context's theme
 * where the platform supports that.
 */
package im.actor.sdk.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
