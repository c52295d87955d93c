package im.actor.sdk.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
