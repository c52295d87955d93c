/*
 * The base form row. The adapter sets peer right after creating it, and bind fills in the title;
 * subclasses call super.bind first and then add their own views.
 */
package im.actor.core.modules.form.builder.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.Peer
import im.actor.core.modules.form.builder.listener.ValidateListener
import im.actor.core.modules.form.builder.model.BaseFormElement
import im.actor.sdk.R

/** A row of a form, for one element of the chat (peer) the form belongs to: it shows the title. */
open class BaseViewHolder(itemView: View, protected val validateListener: ValidateListener?) :
    RecyclerView.ViewHolder(itemView) {

    var peer: Peer? = null

    open fun bind(position: Int, formElement: BaseFormElement<*>, context: Context, isEnable: Boolean) {
        // Every layout given to this holder must contain formElementTitleTV; otherwise
        // findViewById returns null and this line throws.
        itemView.findViewById<TextView>(R.id.formElementTitleTV).text = formElement.title
    }
}
