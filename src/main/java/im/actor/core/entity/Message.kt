package im.actor.core.entity

/**
 * A message of a chat; parentId is the meeting (or other entity) it was written in, 0 for none.
 */
data class Message(
    val rid: Long,
    val senderId: Int,
    val date: Long,
    val text: String,
    val parentId: Long = 0,
    val contentType: ContentType = ContentType.TEXT
)
