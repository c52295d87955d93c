package im.actor.sdk.controllers.group

/**
 * What the group's "meta-reaction" ext says: every reaction, none, or some, stored as a JSON list.
 */
enum class ReactionUsageType {
    ALL, NONE, SOME;

    companion object {
        /** No stored value gives null; any value other than ALL and NONE is a list of some. */
        @JvmStatic
        fun getValue(text: String?): ReactionUsageType? = when (text) {
            null -> null
            ALL.name -> ALL
            NONE.name -> NONE
            else -> SOME
        }
    }
}
