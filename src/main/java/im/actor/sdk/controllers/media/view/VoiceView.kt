package im.actor.sdk.controllers.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
