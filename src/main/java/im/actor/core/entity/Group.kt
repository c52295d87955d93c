package im.actor.core.entity

import im.actor.core.api.ApiRawValue

/**
 * A group as the server sends it: who owns and runs it, where it hangs, and how it can be joined
 * (a short name makes it public, access in parent makes it internal, neither makes it private).
 */
data class Group(
    val id: Int,
    val title: String,
    val groupType: GroupType,
    val ownerId: Int?,
    val adminIds: List<Int>,
    val memberIds: List<Int>,
    val parentId: Int?,
    val shortName: String?,
    val accessInParent: Boolean,
    val exts: Map<String, ApiRawValue>
)
