/*
 * A text view subclass with no behaviour of its own; its overloads let layouts inflate it.
 */
package im.actor.core.modules.workspace.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CalendarEventDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
