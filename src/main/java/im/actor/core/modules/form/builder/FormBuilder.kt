/*
 * Turns a form's JSON array into element models, keeping the array's order. The type code picks
 * the model class, and the same TYPE_ constants pick the row layout in FormBuilderAdapter.
 */
package im.actor.core.modules.form.builder

import im.actor.core.modules.form.builder.model.BaseElementDocument
import im.actor.core.modules.form.builder.model.BaseFormElement
import im.actor.core.modules.form.builder.model.FormElementVideo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds forms from their JSON: a list of {"type", "tag", "title"} elements; file elements also
 * give "maxFileCount", "fileSizeLimit" and "allowedTypes", videos "durationLimit".
 */
object FormBuilder {

    const val TYPE_IMAGES = 12
    const val TYPE_FILES = 13
    const val TYPE_VIDEO = 17

    /** The form's elements; an empty text gives none, bad JSON throws. */
    @JvmStatic
    fun extractElementFromJson(json: String): List<BaseFormElement<*>> {
        if (json.isBlank()) return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).map { i ->
            val e = array.getJSONObject(i)
            // type is required; a missing or non-numeric type throws JSONException.
            val type = e.getInt("type")
            // optString returns an empty string for a missing key, so the has check keeps an
            // absent tag null. title has no such check and becomes empty.
            val tag = e.optString("tag").takeIf { e.has("tag") }
            val title = e.optString("title")
            when (type) {
                TYPE_VIDEO -> FormElementVideo(type, tag, title, e.intOrNull("maxFileCount"), e.intOrNull("fileSizeLimit"),
                    e.textOrNull("allowedTypes"), e.intOrNull("durationLimit"))
                // For example, {"type":13,"maxFileCount":3} yields a BaseElementDocument with
                // maxFileCount 3 and a null size limit and type list. Unknown codes fall to a
                // plain element.
                TYPE_IMAGES, TYPE_FILES -> BaseElementDocument(type, tag, title, e.intOrNull("maxFileCount"),
                    e.intOrNull("fileSizeLimit"), e.textOrNull("allowedTypes"))
                else -> BaseFormElement<String>(type, tag, title)
            }
        }
    }

    /**
     * An absent key gives null; a present value that is not a number throws.
     */
    private fun JSONObject.intOrNull(name: String): Int? = if (has(name)) getInt(name) else null

    private fun JSONObject.textOrNull(name: String): String? = if (has(name)) getString(name) else null
}
