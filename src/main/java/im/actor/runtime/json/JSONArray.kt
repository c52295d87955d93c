/*
 * Wraps org.json's array; get wraps object elements in JSONObject and returns all other elements
 * unchanged.
 */
package im.actor.runtime.json

/** A JSON array; its objects come back as [JSONObject]. Bad JSON throws. */
class JSONArray(json: String) {
    private val array = org.json.JSONArray(json)

    fun length(): Int = array.length()

    fun get(index: Int): Any = array.get(index).let { if (it is org.json.JSONObject) JSONObject(it) else it }
}
