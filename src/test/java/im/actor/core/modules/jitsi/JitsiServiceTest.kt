/*
 * Tests JitsiService, the service that rings for an incoming call. ring has the test server start
 * a call, takes the start request it produced, and drives the service through create and
 * startCommand with that intent. The tests check the ringing notification for private and group
 * calls and show that Decline rejects the call and stops the service. They also check that an
 * unanswered call is rejected a minute after its latest delivery, that an empty intent shows a
 * placeholder, and that answering on the incoming screen stops the ringing without rejecting.
 */
package im.actor.core.modules.jitsi

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.widget.Button
import android.widget.TextView
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.core.modules.jitsi.model.JitsiMeetData
import im.actor.sdk.R
import im.actor.sdk.idle
import im.actor.sdk.launch
import im.actor.sdk.server
import im.actor.sdk.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JitsiServiceTest {

    /**
     * Ids of the calling user and of a meeting group that both users belong to.
     */
    private var bob = 0
    private var board = 0

    @Before
    fun setUp() {
        val me = signIn("Ann")
        bob = server().createUser("Bob Stone", phones = listOf("+100"))
        server().addContact(bob)
        board = server().createGroup(me, "Board", GroupType.MEETING)
        server().addMember(board, bob)
    }

    /** The call as the server delivers it: the Messenger's JitsiModule starts the service. */
    private fun ring(peer: Peer, videoOff: Boolean = false): Pair<JitsiService, Intent> {
        server().startCall(peer, bob, JitsiMeetData("room-1", videoOff))
        // The start request the call produced. The service only runs once it is built from this
        // intent below.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(JitsiService.STATE_INCOME_CALL, started.action)
        assertEquals(peer.uniqueId, started.getLongExtra(JitsiService.EXTRA_MEET_PEER_UNIQUE_ID, 0))
        // startId 1 for the first delivery. Later deliveries in the tests pass 2.
        val service = Robolectric.buildService(JitsiService::class.java, started).create().startCommand(0, 1).get()
        return service to started
    }

    /**
     * The notification the service last passed to startForeground.
     */
    private fun JitsiService.notification(): Notification = shadowOf(this).lastForegroundNotification

    @Test
    fun aPrivateCallRingsWithCallStyleAndAGroupCallWithItsLayoutsWhoseDeclineRejects() {
        val (privateCall, _) = ring(Peer.user(bob))
        val call = privateCall.notification()
        // A one-to-one call uses the platform CallStyle template, titled with the caller's name.
        assertEquals("android.app.Notification\$CallStyle", call.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("Bob Stone", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        val (groupCall, _) = ring(Peer.group(board), videoOff = true)
        val notification = groupCall.notification()
        // A group call sets its own content views and Decline and Answer actions instead, and
        // videoOff gives it the voice-call title.
        assertNotNull(notification.bigContentView)
        assertNotNull(notification.contentView)
        assertEquals(listOf("Decline", "Answer"), notification.actions.map { it.title.toString() })
        assertEquals("Incoming voice call", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        val decline = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals(JitsiService.ACTION_END_CALL, decline.action)
        // Delivering the Decline intent back to the service ends the call on the server, and the
        // service stops itself.
        groupCall.onStartCommand(decline, 0, 2)
        idle()
        assertFalse(server().isCallActive(Peer.group(board)))
        assertTrue(shadowOf(groupCall).isStoppedBySelf)
        val answer = shadowOf(notification.actions[1].actionIntent).savedIntent
        assertEquals(CustomJitsiMeetActivity::class.java.name, answer.component!!.className)

        // Declined or stopped before the ringing starts, neither call vibrates later.
        privateCall.onDestroy()
        Thread.sleep(1500)
        assertFalse(shadowOf(groupCall.getSystemService(Vibrator::class.java)).isVibrating)
    }

    @Test
    fun anUnansweredCallIsRejectedAfterAMinute() {
        val (service, started) = ring(Peer.user(bob))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        service.onStartCommand(started, 0, 2) // the call delivered again: its minute starts anew
        // Trace: the first delivery starts a minute, and the second delivery at 30 s restarts it,
        // so it now ends at 90 s. At 89 s the call is still active. At 91 s it has been rejected
        // and the service has stopped itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(server().isCallActive(Peer.user(bob)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(server().isCallActive(Peer.user(bob)))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun anIntentWithoutDataShowsThePlaceholderAndStops() {
        // With no call data, the service still enters the foreground with notification id 103,
        // then leaves the foreground and stops.
        val service = Robolectric.buildService(JitsiService::class.java, Intent()).create().startCommand(0, 1).get()
        assertEquals(103, shadowOf(service).lastForegroundNotificationId)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theIncomingCallScreenAnswersIntoTheConferenceWhichEndsTheRingingWithoutRejecting() {
        val (service, started) = ring(Peer.user(bob))
        // The incoming screen gets the same extras the service was started with.
        val screen = launch(JitsiIncomingCallActivity::class.java) { putExtras(started) }
        assertEquals("Bob Stone", screen.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Incoming video call", screen.findViewById<TextView>(R.id.title).text.toString())
        // Answering starts the conference activity with the room name from the call data.
        screen.findViewById<Button>(R.id.answer_btn).performClick()
        val join = shadowOf(screen).nextStartedActivity
        assertEquals(CustomJitsiMeetActivity::class.java.name, join.component!!.className)
        assertEquals("room-1", join.getStringExtra(org.jitsi.meet.sdk.JitsiMeetActivity.EXTRA_ROOM))

        launch(CustomJitsiMeetActivity::class.java) { putExtras(join) }
        // Opening the conference stops the ringing service.
        val stopped = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
        assertEquals(JitsiService::class.java.name, stopped.component!!.className)
        // Idling 61 s, past the one-minute limit, shows that no rejection stays pending after the
        // service is destroyed.
        service.onDestroy() // as the system destroys the stopped service
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(server().isCallActive(Peer.user(bob)))
    }
}
