/*
 * Helpers shared by the Robolectric tests: reaching the server the app is wired to, signing a new
 * user in, draining the main looper, launching an activity from an intent with extras, and putting
 * a group's peer into an intent.
 */
package im.actor.sdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import im.actor.core.entity.Peer
import im.actor.core.modules.common.controller.EntityFragment
import im.actor.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The server the app under test talks to, as its Application set it up. */
fun server(): StandInServer = ActorSDK.sharedActor().messenger.server

/** A user created on the server and signed in, the user the tests act as. */
fun signIn(name: String = "Me"): Int = server().createUser(name).also { server().signIn(it) }

/** Runs what is waiting on the main thread, such as the answers of requests. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Starts an activity the way the app does, by an intent with extras. */
fun <A : Activity> launch(type: Class<A>, extras: Intent.() -> Unit = {}): A =
    Robolectric.buildActivity(type, Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).apply(extras))
        .setup().get().also { idle() }

/**
 * Stores the group's peer as its uniqueId long under EntityFragment.EXTRA_PEER, the extra the
 * project screens in these tests are launched with.
 */
fun Intent.peerOf(groupId: Int) {
    putExtra(EntityFragment.EXTRA_PEER, Peer.group(groupId).uniqueId)
}
