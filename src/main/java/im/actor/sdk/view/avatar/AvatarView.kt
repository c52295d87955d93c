/*
 * Paints a user's avatar as a circle filled with a colour picked from the user's id, with the
 * user's initials drawn on it. init sets the square size and the text size and asks for a new
 * layout. bind and unbind only change what onDraw paints, and onDraw hands the view's current
 * width and height to drawAvatar.
 */
package im.actor.sdk.view.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import im.actor.core.modules.meeting.entity.Meeting
import im.actor.sdk.util.avatarColor
import im.actor.sdk.util.avatarInitials
import im.actor.sdk.util.drawAvatar

/** A user's avatar: the initials on a circle coloured by the user. */
class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var color = Color.LTGRAY
    private var textSize = 0f
    private var size = 0
    var initials = ""
        private set

    fun init(sizePx: Int, textSizeSp: Float) {
        size = sizePx
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, resources.displayMetrics)
        requestLayout()
    }

    fun bind(user: Meeting.MeetingUser?) {
        // A null user passes a null name and the id 0, so it still gets initials and a colour.
        initials = avatarInitials(user?.name)
        color = avatarColor(user?.id ?: 0L)
        invalidate()
    }

    fun unbind() {
        initials = ""
        color = Color.LTGRAY
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no size from init (size 0), the parent's measure specs decide the size. Otherwise
        // the view is always a sizePx square.
        if (size > 0) setMeasuredDimension(size, size) else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) = drawAvatar(canvas, width.toFloat(), height.toFloat(), color, initials, textSize)
}
