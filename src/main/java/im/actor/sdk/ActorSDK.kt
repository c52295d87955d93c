package im.actor.sdk

import android.app.Application
import im.actor.core.Messenger
import im.actor.server.StandInServer

/**
 * The SDK the app is built on: it holds the one Messenger and the app-wide settings.
 */
class ActorSDK private constructor() {

    lateinit var messenger: Messenger
        private set

    /** Shown before a public group's short name; unset, the screens show "@". */
    var groupInvitePrefix: String? = null

    fun createActor(application: Application) {
        messenger = Messenger(StandInServer())
    }

    companion object {
        private val INSTANCE = ActorSDK()

        @JvmStatic
        fun sharedActor() = INSTANCE
    }
}
