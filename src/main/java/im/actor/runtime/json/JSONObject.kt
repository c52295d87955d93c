/*
 * Wraps an org.json object; the internal constructor limits its creation to this module.
 */
package im.actor.runtime.json

class JSONObject internal constructor(private val json: org.json.JSONObject) {
    /** The value under name as text, "" when there is none. */
    fun optString(name: String): String = json.optString(name)
}
