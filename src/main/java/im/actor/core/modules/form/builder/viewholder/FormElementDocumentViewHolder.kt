/*
 * The row holder for image, file and video elements. FormBuilderAdapter creates it for those type
 * codes with the form_element_document layout.
 */
package im.actor.core.modules.form.builder.viewholder

import android.content.Context
import android.view.View
import im.actor.core.modules.form.builder.listener.ReloadListener
import im.actor.core.modules.form.builder.listener.ValidateListener
import im.actor.core.modules.form.builder.model.BaseFormElement

/** The row of a file or video element: its limits, error and files. */
class FormElementDocumentViewHolder(itemView: View, reloadListener: ReloadListener?, validateListener: ValidateListener?) :
    BaseDocumentViewHolder(itemView, reloadListener, validateListener) {

    override fun bind(position: Int, formElement: BaseFormElement<*>, context: Context, isEnable: Boolean) {
        super.bind(position, formElement, context, isEnable)
        // Runs after the base binding has set the title, with the same element and enable flag.
        bindValue(context, formElement, isEnable)
    }
}
