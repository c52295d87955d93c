/*
 * Wraps a text in one absolute-size span that runs from 0 to length, so every character, emoji
 * included, draws at sizePx.
 */
package im.actor.sdk.view.emoji.smiles

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

object Smiles {
    /** The text with its emoji drawn at the given size. */
    @JvmStatic
    fun replaceSmile(text: String, sizePx: Int): CharSequence = SpannableString(text).apply {
        setSpan(AbsoluteSizeSpan(sizePx), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
