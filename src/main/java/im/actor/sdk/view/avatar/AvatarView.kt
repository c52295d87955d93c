package im.actor.sdk.view.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import im.actor.core.modules.meeting.entity.Meeting

/** A user's avatar: the initials on a circle coloured by the user. */
class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circle = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private var size = 0
    var initials = ""
        private set

    fun init(sizePx: Int, textSizeSp: Float) {
        size = sizePx
        text.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, resources.displayMetrics)
        requestLayout()
    }

    fun bind(user: Meeting.MeetingUser?) {
        initials = user?.name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }
        circle.color = COLORS[((user?.id ?: 0L) % COLORS.size).toInt().let { if (it < 0) -it else it }]
        invalidate()
    }

    fun unbind() {
        initials = ""
        circle.color = Color.LTGRAY
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (size > 0) setMeasuredDimension(size, size) else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, r, circle)
        canvas.drawText(initials, width / 2f, height / 2f - (text.descent() + text.ascent()) / 2, text)
    }

    companion object {
        private val COLORS = intArrayOf(0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFE53935.toInt(),
            0xFF8E24AA.toInt(), 0xFFFB8C00.toInt(), 0xFF00897B.toInt())
    }
}
