/*
 * A process-wide singleton reached through sharedActor. createActor must run before messenger or
 * application is read, because both are lateinit and set only there. It builds the Messenger with
 * the Android notification provider. It also tracks whether any activity is started, to keep the
 * Messenger's visibility flag current.
 */
package im.actor.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import im.actor.sdk.core.AndroidNotifications
import im.actor.core.Messenger
import im.actor.server.StandInServer

/**
 * The SDK the app is built on: it holds the one Messenger and the app-wide settings.
 */
class ActorSDK private constructor() {

    lateinit var messenger: Messenger
        private set
    lateinit var application: Application
        private set

    /** Shown before a public group's short name; unset, the screens show "@". */
    var groupInvitePrefix: String? = null

    fun createActor(application: Application) {
        this.application = application
        messenger = Messenger(application, StandInServer(), AndroidNotifications(application))
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Counts started activities. Example: A starts (1, visible), B starts (2), A stops (1,
            // still visible), B stops (0, hidden). Because the next activity starts before the
            // previous one stops, switching screens never reports the app as hidden.
            private var started = 0
            override fun onActivityStarted(activity: Activity) {
                messenger.isAppVisible = ++started > 0
            }

            override fun onActivityStopped(activity: Activity) {
                messenger.isAppVisible = --started > 0
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Waits until the chats' history is loaded; the Messenger keeps it in memory, so it already is. */
    fun waitForDialogsHistory() {
    }

    companion object {
        private val INSTANCE = ActorSDK()

        @JvmStatic
        fun sharedActor() = INSTANCE

        /** Leaves every screen of the task for the app's first one, or closes them all when there is none. */
        @JvmStatic
        fun returnToRoot(activity: Activity?) {
            activity ?: return
            val root = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            if (root != null) {
                // NEW_TASK together with CLEAR_TASK drops every activity of the task and starts
                // the launch screen as the only one.
                activity.startActivity(root.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } else {
                activity.finishAffinity()
            }
        }
    }
}
