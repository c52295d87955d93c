/*
 * Lists a form element's files from a caller-owned list of DocumentContent items and path strings.
 * The remove button edits that same list in place, updates the rows and then tells the caller
 * through onRemove.
 */
package im.actor.core.modules.form.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.content.DocumentContent
import im.actor.sdk.R
import im.actor.sdk.util.ViewUtils
import java.io.File

/**
 * The files of a form element: sent documents and local paths, each with a remove button while the
 * form can be edited. A removed file leaves the list and is reported to onRemove.
 */
class FormFileAdapter(
    private val data: ArrayList<Any>,
    private val type: Int,
    private val isEnable: Boolean,
    private val onRemove: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(R.layout.form_file_item, parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // Sent documents show their stored name, and paths show their last segment; any other item
        // type fails the cast.
        holder.itemView.findViewById<TextView>(R.id.formFileNameTV).text =
            if (item is DocumentContent) item.name else File(item as String).name
        holder.itemView.findViewById<View>(R.id.formFileRemoveTV).apply {
            visibility = if (isEnable) View.VISIBLE else View.GONE
            setOnClickListener {
                // The position is read at click time because earlier removals shift rows after
                // this one was bound.
                val index = holder.bindingAdapterPosition
                // Removes from the list the caller passed in, so the caller already sees the
                // shorter list when onRemove runs.
                data.removeAt(index)
                notifyItemRemoved(index)
                onRemove(item)
            }
        }
    }
}
