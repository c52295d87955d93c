/*
 * Checks the notifications the SDK posts when the server delivers messages. Each chat gets one
 * MessagingStyle notification whose id is the group or user id, with Reply and Mark as read
 * actions. The actions' pending intents are handed to NotificationReceiver by hand, so replies and
 * read dates can be checked on the server. Notifications are built off the main thread, so every
 * check polls through waitUntil. Later tests cover summed service messages, channels, updates
 * after deletion, and silence while the app is visible.
 */
package im.actor.sdk.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import im.actor.core.entity.ContentType
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.sdk.ActorSDK
import im.actor.sdk.controllers.conversation.ChatActivity
import im.actor.sdk.server
import im.actor.sdk.signIn
import im.actor.sdk.util.GlobalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidNotificationsTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = context.getSystemService(NotificationManager::class.java)
    /**
     * Filled in setUp before each test: the signed-in user, a second user, and a group both belong
     * to.
     */
    private var me = 0
    private var bob = 0
    private var team = 0

    @Before
    fun setUp() {
        me = signIn("Ann")
        bob = server().createUser("Bob", avatarUrl = "http://127.0.0.1:9/bob.png")
        team = server().createGroup(me, "Team", GroupType.GROUP)
        server().addMember(team, bob)
    }

    /** Runs the main thread until the condition holds: notifications are built off it. */
    private fun waitUntil(condition: () -> Boolean) {
        // Gives up after 30 seconds; the final assert then fails the test instead of letting it
        // hang.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets the background thread that builds the notification move on
            // between idles.
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun posted(id: Int): Notification? = manager.activeNotifications.find { it.id == id }?.notification

    /**
     * Throws through !! if nothing is posted under the id or the notification carries no
     * MessagingStyle.
     */
    private fun style(id: Int) = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(posted(id)!!)!!

    @Test
    fun aDeliveredMessagePostsItsChatsNotificationWithReplyAndRead() {
        server().sendMessage(Peer.group(team), bob, "hello team")
        waitUntil { posted(team) != null }
        val style = style(team)
        assertEquals("Team", style.conversationTitle)
        assertTrue(style.isGroupConversation)
        assertEquals(listOf("hello team" to "Bob"), style.messages.map { it.text.toString() to it.person!!.name.toString() })
        val notification = posted(team)!!
        // The Reply action must carry exactly one RemoteInput; Mark as read carries none.
        assertEquals(listOf("Reply", "Mark as read"), notification.actions.map { it.title.toString() })
        assertEquals(1, notification.actions[0].remoteInputs.size)
        // Tapping the notification body must open ChatActivity for the chat.
        val chat = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
    }

    @Test
    fun replyAndMarkAsReadGoThroughTheReceiverToTheServer() {
        server().sendMessage(Peer.group(team), bob, "lunch?")
        waitUntil { posted(team) != null }
        val reply = shadowOf(posted(team)!!.actions[0].actionIntent).savedIntent
        // Fills the reply intent the way the system would after the user typed "yes", under the
        // key the receiver reads the reply from.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(GlobalUtils.getAndroidNotificationExtraReply()).build()),
            reply, Bundle().apply { putCharSequence(GlobalUtils.getAndroidNotificationExtraReply(), "yes") })
        // The intent carries the date up to which the chat is marked read. After the receiver
        // runs, the server's read date must equal it and the notification must be gone.
        val lastDate = reply.getLongExtra("message_date_to_seen", 0)
        NotificationReceiver().onReceive(context, reply)
        waitUntil { posted(team) == null }
        assertEquals(lastDate, server().loadReadDate(Peer.group(team)))
        // Scans message ids 1 to 50 for the single message sent by the signed-in user, which must
        // hold the reply text.
        assertEquals("yes", (1L..50L).mapNotNull { server().loadMessage(Peer.group(team), it) }.single { it.senderId == me }.text)

        server().sendMessage(Peer.user(bob), bob, "psst")
        waitUntil { posted(bob) != null }
        // In a private chat the last action is Mark as read, and its intent carries the seen
        // action.
        val read = shadowOf(posted(bob)!!.actions.last().actionIntent).savedIntent
        assertEquals(GlobalUtils.getAndroidNotificationActionSeen(), read.action)
        NotificationReceiver().onReceive(context, read)
        waitUntil { posted(bob) == null }
        assertEquals(read.getLongExtra("message_date_to_seen", 0), server().loadReadDate(Peer.user(bob)))
    }

    @Test
    fun serviceRecordsAreSummedAndChannelsAndPrivateChatsNameTheirSenders() {
        server().sendMessage(Peer.group(team), bob, "joined", contentType = ContentType.SERVICE_ACT)
        server().sendMessage(Peer.group(team), bob, "renamed", contentType = ContentType.SERVICE_ACT)
        server().sendMessage(Peer.group(team), bob, "hi")
        // The two service messages collapse into one "2 new events" line after the ordinary
        // message. The style therefore holds two messages, not three.
        waitUntil { posted(team)?.let { style(team).messages.size == 2 } == true }
        assertEquals(listOf("hi", "2 new events"), style(team).messages.map { it.text.toString() })

        val news = server().createGroup(bob, "News", GroupType.CHANNEL)
        server().addMember(news, me)
        server().sendMessage(Peer.group(news), bob, "headline")
        waitUntil { posted(news) != null }
        // In a channel, the style is not a group conversation, messages are attributed to the
        // channel's name rather than the sender, and only Mark as read is offered.
        assertFalse(style(news).isGroupConversation)
        assertEquals("News", style(news).messages.single().person!!.name.toString())
        assertEquals(listOf("Mark as read"), posted(news)!!.actions.map { it.title.toString() })

        server().sendMessage(Peer.user(bob), bob, "private")
        waitUntil { posted(bob) != null }
        assertEquals("Bob", style(bob).conversationTitle)
        assertFalse(style(bob).isGroupConversation)
    }

    @Test
    fun updatesRepostOnlyWhileShowingAndAnEmptyListCancelsAll() {
        val first = server().sendMessage(Peer.group(team), bob, "first")
        server().sendMessage(Peer.group(team), bob, "second")
        val only = server().sendMessage(Peer.user(bob), bob, "only")
        // Deleting the only message of a chat cancels that chat's notification. The group's
        // notification keeps its two messages, and deleting one of them reposts it with the rest.
        waitUntil { posted(bob) != null && posted(team)?.let { style(team).messages.size == 2 } == true }
        server().deleteMessage(Peer.user(bob), only)
        waitUntil { posted(bob) == null }
        assertEquals(2, style(team).messages.size)
        server().deleteMessage(Peer.group(team), first)
        waitUntil { style(team).messages.map { it.text.toString() } == listOf("second") }

        // Updates repost a notification only while it is showing. Here the group's notification is
        // dismissed by hand before its message is deleted, and nothing may come back.
        manager.cancel(team)
        val provider = ActorSDK.sharedActor().messenger.notificationProvider
        server().sendMessage(Peer.user(bob), bob, "private")
        waitUntil { posted(bob) != null }
        manager.cancel(bob)
        val other = server().sendMessage(Peer.group(team), bob, "third")
        waitUntil { posted(team) != null }
        manager.cancel(team)
        server().deleteMessage(Peer.group(team), other)
        // A fixed pause instead of waitUntil, because the check is that nothing appears.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(posted(team))

        server().sendMessage(Peer.user(bob), bob, "again")
        waitUntil { posted(bob) != null }
        // An empty message list cancels every notification at once, whatever chat it belongs to.
        provider.onPushNotification(emptyList(), false)
        assertTrue(manager.activeNotifications.isEmpty())
    }

    @Test
    fun aMessageWhileTheAppIsInFrontPostsNoNotification() {
        // Earlier tests' notification threads may still post under the same ids: let them end.
        Thread.sleep(300)
        manager.cancelAll()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // With an activity set up, the messenger counts the app as visible, and an incoming
        // message must then post nothing. The pauses give any build thread time to finish before
        // the check.
        assertTrue(ActorSDK.sharedActor().messenger.isAppVisible)
        server().sendMessage(Peer.group(team), bob, "seen live")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(posted(team))
    }
}
