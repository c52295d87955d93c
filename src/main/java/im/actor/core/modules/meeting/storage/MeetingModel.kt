/*
 * Carries a meeting as the server returns it, which MeetingModule converts into Meeting.
 */
package im.actor.core.modules.meeting.storage

/**
 * A meeting as the server keeps it. A member is a user (id = user id) or a guest (id = its sort
 * key); role is a Meeting.MeetingUserRoles value, presence a Meeting.PresenceStatus code or null.
 */
data class MeetingModel(
    val id: Long,
    val groupId: Int,
    val title: String,
    val date: Long,
    val members: List<Member>,
    val signedIds: List<Long>,
    val isFinalized: Boolean,
    val decisions: List<Decision>
) {
    /**
     * guest is set only for guests, and MeetingModule reads isPending only for them.
     */
    data class Member(val id: Long, val role: String, val presence: Int?, val guest: GuestUserModel? = null,
                      val isPending: Boolean = false)

    /**
     * date is in milliseconds, as MeetingsDecisionsFragment formats it.
     */
    data class Decision(val title: String, val description: String, val date: Long)
}
