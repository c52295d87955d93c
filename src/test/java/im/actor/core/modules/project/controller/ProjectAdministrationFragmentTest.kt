/*
 * Opens the project administration screen for a group and checks its labels, which row opens which
 * child dialog or activity, and what detach and delete do on the server. open launches the
 * activity with the group's peer extra and returns it with its one fragment, and accept confirms
 * the latest AlertDialog and idles. Tests change who is signed in and whether the group has a
 * loaded parent, since those decide whether the ownership row leaves the parent or transfers
 * ownership, and whether the ownership and delete rows show at all.
 */
package im.actor.core.modules.project.controller

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.sdk.R
import im.actor.sdk.analytics.AnalyticsEvents
import im.actor.sdk.controllers.Intents
import im.actor.sdk.controllers.conversation.ChatActivity
import im.actor.sdk.controllers.group.GroupOwnershipPickerActivity
import im.actor.sdk.controllers.group.ReactionManagementActivity
import im.actor.sdk.idle
import im.actor.sdk.launch
import im.actor.sdk.peerOf
import im.actor.sdk.server
import im.actor.sdk.signIn
import im.actor.server.RpcException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProjectAdministrationFragmentTest {

    /**
     * single() fails if the activity holds no fragment or more than one, so the cast always
     * targets the screen's own fragment.
     */
    private fun open(groupId: Int): Pair<ProjectAdministrationActivity, ProjectAdministrationFragment> {
        val activity = launch(ProjectAdministrationActivity::class.java) { peerOf(groupId) }
        return activity to activity.supportFragmentManager.fragments.single() as ProjectAdministrationFragment
    }

    /**
     * Takes the most recent dialog shown anywhere, so it must be called straight after the click
     * that opened a confirm.
     */
    private fun accept() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun rowsOpenTheirTargetsAndDetachAndDeleteReachTheServer() {
        val me = signIn()
        val company = server().createGroup(me, "Company", GroupType.PROJECT)
        // Site gets Company as its parent, which makes the ownership row offer leaving the parent.
        val site = server().createGroup(me, "Site", GroupType.PROJECT, company)
        val (activity, fragment) = open(site)
        val b = fragment.binding
        assertEquals("Administration of the project", activity.title.toString())
        assertEquals("Type of the project", b.projectAdministrationGroupTypeTitleTV.text.toString())
        // Private because the group has neither a short name nor access in parent; the next test
        // shows those two turning it Public and Internal.
        assertEquals("Private", b.projectAdministrationGroupTypeValueTV.text.toString())

        // Each row must add a child fragment under its tag; the tag is passed as the assertion
        // message, so a failure names the row that opened nothing.
        mapOf(b.projectAdministrationGroupTypeContainerLL to "GroupTypePickerFragment",
            b.projectAdministrationStatusContainerLL to "ProjectStatusPickerFragment",
            b.projectAdministrationSchedulingContainerLL to "ProjectSchedulingPickerFragment",
            b.projectAdministrationExportContainerLL to "ProjectExportPickerFragment",
            b.projectAdministrationCloneContainerLL to "ProjectClonePickerFragment",
            b.projectAdministrationBlockedMembersContainerLL to "GroupBlockedMemberPickerFragment"
        ).forEach { (row, tag) ->
            row.performClick()
            idle()
            assertNotNull(tag, fragment.childFragmentManager.findFragmentByTag(tag))
        }
        b.projectAdministrationReactionContainerLL.performClick()
        // The reactions row starts an activity instead of a dialog; nextStartedActivity hands back
        // that intent, taking the group id under group_id.
        val reactions = shadowOf(activity).nextStartedActivity
        assertEquals(ReactionManagementActivity::class.java.name, reactions.component!!.className)
        assertEquals(site, reactions.getIntExtra("group_id", 0))

        // With its parent loaded and owned by the signed-in user, the ownership row reads as
        // leaving the parent, and confirming clears parentId.
        assertEquals("Leave Company", b.projectAdministrationOwnershipTV.text.toString())
        b.projectAdministrationOwnershipContainerLL.performClick()
        accept()
        assertNull(server().loadGroup(site).parentId)
        // After detaching, the screen opens the group's chat with a cleared task, passing the peer
        // as its uniqueId long, and finishes itself.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(Peer.group(site).uniqueId, chat.getLongExtra(Intents.EXTRA_CHAT_PEER, 0))
        assertTrue(chat.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)

        // A second screen is opened because the first is finishing; confirming delete must make
        // loading the group throw, record the analytics event and finish.
        val (again, second) = open(site)
        second.binding.projectAdministrationDeleteContainerLL.performClick()
        accept()
        assertTrue(runCatching { server().loadGroup(site) }.exceptionOrNull() is RpcException)
        assertEquals("subsystem_delete:PROJECT", AnalyticsEvents.recorded.last())
        assertTrue(again.isFinishing)
    }

    @Test
    fun typeRowFollowsTheGroupsAccess() {
        val me = signIn()
        val company = server().createGroup(me, "Company", GroupType.PROJECT)
        val site = server().createGroup(me, "Site", GroupType.PROJECT, company)
        server().editGroupShortName(site, "site")
        val (_, fragment) = open(site)
        val value = fragment.binding.projectAdministrationGroupTypeValueTV
        assertEquals("Public", value.text.toString())
        // The change goes through the messenger after the screen is open, so the label must follow
        // later group updates, not only the state at open.
        im.actor.sdk.util.ActorSDKMessenger.messenger().editGroupAccessInParent(site, true)
        idle()
        assertEquals("Internal", value.text.toString())
    }

    @Test
    fun aMemberWhoCannotDeleteSeesNeitherOwnershipNorDelete() {
        val owner = signIn("Owner")
        val site = server().createGroup(owner, "Site", GroupType.PROJECT)
        val admin = server().createUser("Admin")
        // An admin who does not own the group cannot delete it, so the ownership and delete rows
        // and the divider between them are hidden.
        server().addMember(site, admin, isAdmin = true)
        server().signIn(admin)
        val (_, fragment) = open(site)
        assertEquals(View.GONE, fragment.binding.projectAdministrationOwnershipContainerLL.visibility)
        assertEquals(View.GONE, fragment.binding.projectAdministrationDeleteContainerLL.visibility)
        assertEquals(View.GONE, fragment.binding.projectAdministrationOwnershipDividerVI.visibility)
    }

    @Test
    fun withoutALoadedParentOwnershipOpensThePickerAndAFailedDeleteToasts() {
        val other = signIn("Other")
        // The parent belongs to another user, so the signed-in user has no loaded parent and the
        // ownership row becomes a transfer that opens the picker.
        val company = server().createGroup(other, "Company", GroupType.PROJECT)
        val me = server().createUser("Me")
        server().signIn(me)
        val site = server().createGroup(me, "Site", GroupType.PROJECT, company)
        val (activity, fragment) = open(site)
        val b = fragment.binding
        assertEquals("Transfer the project ownership", b.projectAdministrationOwnershipTV.text.toString())
        b.projectAdministrationOwnershipContainerLL.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(GroupOwnershipPickerActivity::class.java.name, picker.component!!.className)
        // The picker takes the group id as an int under groupId, the same extra the ownership
        // picker test launches it with.
        assertEquals(site, picker.getIntExtra("groupId", 0))

        server().addMember(site, other)
        // Once ownership has moved away the delete request fails, so the screen toasts the delete
        // error and the group still loads.
        server().transferOwnership(site, other)
        b.projectAdministrationDeleteContainerLL.performClick()
        accept()
        assertEquals(fragment.getString(R.string.toast_unable_delete_chat), ShadowToast.getTextOfLatestToast())
        assertNotNull(server().loadGroup(site))
    }
}
