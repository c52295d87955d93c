package im.actor.core.entity

/** A user as the server sends it. */
data class User(val id: Int, val name: String)
