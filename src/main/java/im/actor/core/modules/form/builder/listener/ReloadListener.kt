/*
 * A callback that pushes a changed element value back under its tag.
 */
package im.actor.core.modules.form.builder.listener

/** Told when a form element's value changes on its own, such as a file removed from it. */
interface ReloadListener {
    fun updateValue(tag: String?, value: String)
}
