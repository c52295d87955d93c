package im.actor.sdk

import android.content.Context
import androidx.core.content.ContextCompat

/** The app's colours. */
object ActorStyle {
    @JvmStatic
    fun getBackgroundVariantColor(context: Context): Int = ContextCompat.getColor(context, R.color.background_variant)
}
