package im.actor.core.entity.content

/** A file sent to the server: its id, name, size in bytes and type. */
data class DocumentContent(val fileId: Long, val name: String, val size: Int, val mimeType: String)
