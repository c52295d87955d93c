/*
 * Holds the fixed list of six reaction emoji.
 */
package im.actor.sdk.view.emoji.smiles

object SmilesData {
    /** The reactions a message can get, in the order they are offered and stored. */
    val reactions = listOf("👍", "❤️", "😂", "😮", "😢", "🙏")
}
