package im.actor.sdk

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** The app's colours, and drawables tinted with them. */
object ActorStyle {
    @JvmStatic
    fun getBackgroundVariantColor(context: Context): Int = ContextCompat.getColor(context, R.color.background_variant)

    @JvmStatic
    fun getTextPrimaryColor(context: Context?): Int = ContextCompat.getColor(context!!, R.color.text_primary)

    @JvmStatic
    fun getPrimaryColor(context: Context): Int = ContextCompat.getColor(context, R.color.primary)

    @JvmStatic
    fun tintDrawable(@DrawableRes drawable: Int, @ColorInt color: Int, context: Context): Drawable? =
        AppCompatResources.getDrawable(context, drawable)?.mutate()?.let { d ->
            DrawableCompat.wrap(d).also { DrawableCompat.setTint(it, color) }
        }

    @JvmStatic
    fun tintDrawableColorRes(@DrawableRes drawable: Int, @ColorRes color: Int, context: Context): Drawable? =
        tintDrawable(drawable, ContextCompat.getColor(context, color), context)
}
