package im.actor.core.modules.meeting.storage

/** A guest from outside the app, as a meeting stores it; sortKey orders and identifies guests. */
data class GuestUserModel(val name: String, val phoneNumber: String, val email: String, val sortKey: Long)
