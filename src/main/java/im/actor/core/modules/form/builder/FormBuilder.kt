package im.actor.core.modules.form.builder

import im.actor.core.modules.form.builder.model.BaseFormElement
import org.json.JSONArray

/** Builds forms from their JSON: a list of {"type", "tag", "title"} elements. */
object FormBuilder {

    /** The form's elements; an empty text gives none, bad JSON throws. */
    @JvmStatic
    fun extractElementFromJson(json: String): List<BaseFormElement<*>> {
        if (json.isBlank()) return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).map { i ->
            val element = array.getJSONObject(i)
            BaseFormElement<String>(element.getInt("type"),
                element.optString("tag").takeIf { element.has("tag") }, element.optString("title"))
        }
    }
}
