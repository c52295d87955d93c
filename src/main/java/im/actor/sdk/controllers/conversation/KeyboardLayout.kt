package im.actor.sdk.controllers.conversation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class KeyboardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
