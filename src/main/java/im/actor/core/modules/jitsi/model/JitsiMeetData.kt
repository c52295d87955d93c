package im.actor.core.modules.jitsi.model

/** A meeting call: the conference room and whether it starts without video. */
data class JitsiMeetData(val room: String, val isVideoOff: Boolean)
