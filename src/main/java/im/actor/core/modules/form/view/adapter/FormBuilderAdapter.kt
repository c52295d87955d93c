/*
 * Shows a parsed form in a RecyclerView. Each element's type code is its view type.
 * onCreateViewHolder turns that code into a holder and gives it the form's peer, and
 * onBindViewHolder binds the element and then writes its value.
 */
package im.actor.core.modules.form.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.Peer
import im.actor.core.modules.form.builder.FormBuilder
import im.actor.core.modules.form.builder.listener.ReloadListener
import im.actor.core.modules.form.builder.listener.ValidateListener
import im.actor.core.modules.form.builder.model.BaseFormElement
import im.actor.core.modules.form.builder.viewholder.BaseViewHolder
import im.actor.core.modules.form.builder.viewholder.FormElementDocumentViewHolder
import im.actor.sdk.R
import im.actor.sdk.util.ViewUtils

/**
 * A form's rows, a holder per element type: file and video elements get the document row, the
 * others their title and value.
 */
class FormBuilderAdapter(
    private val elements: List<BaseFormElement<*>>,
    private val peer: Peer?,
    private val isEnable: Boolean,
    private val reloadListener: ReloadListener?,
    private val validateListener: ValidateListener?
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount() = elements.size

    /**
     * Using the raw type code as the view type means RecyclerView reuses a row only for elements
     * of the same type.
     */
    override fun getItemViewType(position: Int) = elements[position].type

    /**
     * Every holder gets the peer once, at creation, since holders are reused across positions but
     * the peer is the same for the whole form.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        // Any other type code falls to the text layout through an anonymous BaseViewHolder.
        FormBuilder.TYPE_IMAGES, FormBuilder.TYPE_FILES, FormBuilder.TYPE_VIDEO -> FormElementDocumentViewHolder(
            ViewUtils.inflate(R.layout.form_element_document, parent), reloadListener, validateListener)
        else -> object : BaseViewHolder(ViewUtils.inflate(R.layout.form_element_text, parent), validateListener) {}
    }.also { it.peer = peer }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val element = elements[position]
        holder.bind(position, element, holder.itemView.context, isEnable)
        // Set after bind, so it wins. The safe call skips layouts without formElementValueTV.
        holder.itemView.findViewById<TextView?>(R.id.formElementValueTV)?.text = element.value
    }
}
