/*
 * Pairs a reaction code with whether the group allows it.
 */
package im.actor.sdk.controllers.group

data class ReactionSelection(
    val code: String,
    var enable: Boolean = false,
)
