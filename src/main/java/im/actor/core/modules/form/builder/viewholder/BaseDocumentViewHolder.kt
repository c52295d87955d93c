/*
 * Binds a form element that holds documents or other files in a RecyclerView row, for subclasses
 * to extend. bind copies the file limits from the element into fields and builds a hint that lists
 * them, then sets the error text. bindValue parses the element's value into remote file ids and
 * local paths and shows them through FormFileAdapter. When the user removes an item, bindValue
 * merges the remaining ids and paths back into a new value and hands it to the reload listener.
 * The removal callback reads maxFileCount as set by the latest bind.
 */
package im.actor.core.modules.form.builder.viewholder

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import im.actor.core.entity.content.DocumentContent
import im.actor.core.modules.form.builder.FormBuilder
import im.actor.core.modules.form.builder.listener.ReloadListener
import im.actor.core.modules.form.builder.listener.ValidateListener
import im.actor.core.modules.form.builder.model.BaseElementDocument
import im.actor.core.modules.form.builder.model.BaseFormElement
import im.actor.core.modules.form.builder.model.FormElementVideo
import im.actor.core.modules.form.util.FilesUtil
import im.actor.core.modules.form.view.adapter.FormFileAdapter
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.Fonts
import im.actor.sdk.util.LayoutUtil
import im.actor.sdk.util.gone
import im.actor.sdk.util.visible

abstract class BaseDocumentViewHolder(
    itemView: View,
    private val reloadListener: ReloadListener?,
    validateListener: ValidateListener?
) : BaseViewHolder(itemView, validateListener) {
    /**
     * Lists the currently selected files and is hidden while the element's value is blank.
     */
    private val valuesContainer: RecyclerView = itemView.findViewById(R.id.formElementValueRV)

    protected var maxFileCount: Int? = null
    protected var fileSizeLimit: Int? = null
    private var allowedTypes: String? = null
    /**
     * Each remote entry pairs the numeric file id, needed to write the value back, with the
     * DocumentContent that the adapter displays.
     */
    protected val selectedRemoteFileIds = arrayListOf<Pair<Long, DocumentContent>>()
    protected val selectedLocalPath = arrayListOf<String>()

    override fun bind(position: Int, formElement: BaseFormElement<*>, context: Context, isEnable: Boolean) {
        super.bind(position, formElement, context, isEnable)
        // Only BaseElementDocument elements can be bound here; any other element type fails this
        // cast.
        val element = formElement as BaseElementDocument

        maxFileCount = element.maxFileCount
        fileSizeLimit = element.fileSizeLimit
        allowedTypes = element.allowedTypes


        itemView.findViewById<AppCompatTextView>(R.id.formElementLimitationHint).also { hint ->
            if (!(maxFileCount != null && maxFileCount!! > 1) && fileSizeLimit == null && allowedTypes.isNullOrBlank() && (formElement.getType() != FormBuilder.TYPE_VIDEO || (formElement as FormElementVideo).durationLimit == null)) {
                hint.gone()
            } else {
                // Lines are joined with "\n" only after an earlier line exists. For example, a max
                // count of 3 plus allowed types "pdf" gives exactly two lines.
                var hintString = ""
                if (maxFileCount != null && maxFileCount!! > 1) {
                    hintString += context.getString(
                        R.string.form_elm_max_count,
                        LayoutUtil.formatNumber(maxFileCount!!)
                    )
                }
                if (fileSizeLimit != null) {
                    if (hintString.isNotEmpty()) hintString += "\n"
                    hintString += context.getString(
                        R.string.form_elm_max_file_size,
                        LayoutUtil.formatNumber(
                            ActorSDKMessenger.messenger().formatter.formatFileSize(fileSizeLimit!!)
                        )
                    )
                }
                if (!allowedTypes.isNullOrBlank()) {
                    if (hintString.isNotEmpty()) hintString += "\n"
                    hintString += context.getString(R.string.form_elm_allowed_file_types, allowedTypes)
                }
                if (formElement.getType() == FormBuilder.TYPE_VIDEO && (formElement as FormElementVideo).durationLimit != null) {
                    if (hintString.isNotEmpty()) hintString += "\n"
                    hintString += context.getString(
                        R.string.form_elm_video_max_duration,
                        LayoutUtil.formatNumber(
                            ActorSDKMessenger.messenger().formatter.formatDuration(formElement.durationLimit!!)
                        )
                    )
                }
                hint.text = hintString
                hint.visible()
            }
        }



        // The error text is shown only when errorMsg is non-blank.
        itemView.findViewById<AppCompatTextView>(R.id.formElementErrorTV).also { errorHint ->
            errorHint.typeface = Fonts.bold()
            errorHint.text = formElement.errorMsg
            errorHint.visibility = if (formElement.errorMsg.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    protected fun bindValue(context: Context, formElement: BaseFormElement<*>, isEnable: Boolean) {
        // Both lists are cleared first because a recycled holder may be rebound to another
        // element; otherwise that element's files would remain.
        selectedRemoteFileIds.clear()
        selectedLocalPath.clear()
        if (formElement.value.isBlank()) {
            valuesContainer.gone()
        } else {
            // The first list holds remote ids as strings and the second holds local paths. A
            // remote id whose getRemoteDocContent returns null is left out, so it is neither shown
            // nor kept in a value written back after a removal.
            FilesUtil.getRemoteAndLocal(formElement.value.trim()).let {
                it.first.forEach { fileId ->
                    FilesUtil.getRemoteDocContent(fileId.toLong(), peer)?.let { doc ->
                        selectedRemoteFileIds.add(Pair(fileId.toLong(), doc))
                    }
                }
                selectedLocalPath.addAll(it.second)
            }
            // Remote documents come before local paths. The adapter hands the removed object back
            // to the callback, which tells the two kinds apart by type.
            val data = arrayListOf<Any>().also { list ->
                list.addAll(selectedRemoteFileIds.map { it.second })
                list.addAll(selectedLocalPath)
            }
            val adapter = FormFileAdapter(data, formElement.getType(), isEnable) { removeData ->
                when (removeData) {
                    is DocumentContent -> {
                        selectedRemoteFileIds.removeAll { it.second == removeData }
                    }
                    is String -> {
                        selectedLocalPath.remove(removeData)
                    }
                }
                // After each removal, the remaining ids and paths are merged and sent under the
                // element's tag. With no listener, the element's value is not updated.
                try {
                    reloadListener?.updateValue(
                        formElement.tag,
                        FilesUtil.mergeRemoteAndLocal(
                            selectedRemoteFileIds.map { it.first },
                            selectedLocalPath,
                            maxFileCount,
                            false
                        )
                    )
                }catch (ex: Exception){
                    // Only this exception message produces a toast, which shows maxFileCount, or 1
                    // when it is null.
                    if(ex.message == "MAX_FILE_COUNT_ERROR"){
                        Toast.makeText(context, context.getString(R.string.picker_file_error_max_count, LayoutUtil.formatNumber(maxFileCount ?: 1)), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // TYPE_FILES uses a vertical list, and every other type wraps its items with a flexbox
            // layout.
            valuesContainer.layoutManager =
                if (formElement.getType() == FormBuilder.TYPE_FILES) LinearLayoutManager(context) else FlexboxLayoutManager(
                    context
                )
            valuesContainer.adapter = adapter
            valuesContainer.visible()
        }
    }
}
