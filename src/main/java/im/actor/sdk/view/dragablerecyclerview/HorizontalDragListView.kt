/*
 * A DragListView subclass that adds nothing and only forwards the three standard view
 * constructors.
 */
package im.actor.sdk.view.dragablerecyclerview

import android.content.Context
import android.util.AttributeSet
import com.woxthebox.draglistview.DragListView

class HorizontalDragListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DragListView(context, attrs, defStyleAttr)
