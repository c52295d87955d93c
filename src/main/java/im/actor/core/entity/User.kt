package im.actor.core.entity

/** A user as the server sends it; isContact tells whether the signed-in user has them as a contact. */
data class User(
    val id: Int,
    val name: String,
    val isBot: Boolean = false,
    val phones: List<String> = emptyList(),
    val avatarUrl: String? = null,
    val isContact: Boolean = false
)
