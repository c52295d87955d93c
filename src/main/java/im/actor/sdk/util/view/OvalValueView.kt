package im.actor.sdk.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class OvalValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
