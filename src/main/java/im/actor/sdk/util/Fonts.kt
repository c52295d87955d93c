/*
 * Supplies the regular, light and bold system sans-serif typefaces, created anew on each call.
 */
package im.actor.sdk.util

import android.graphics.Typeface

/** The app's type faces: the system sans-serif family. */
object Fonts {
    @JvmStatic
    fun regular(): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    /**
     * The light weight comes from the separate sans-serif-light family name rather than from a
     * style flag.
     */
    @JvmStatic
    fun light(): Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

    @JvmStatic
    fun bold(): Typeface = Typeface.create("sans-serif", Typeface.BOLD)
}
