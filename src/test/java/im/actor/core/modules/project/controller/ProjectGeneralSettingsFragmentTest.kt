/*
 * Checks the project settings screen, whose checkboxes mirror group permissions and whose Next
 * menu item saves them. open launches the activity with the group's peer extra and returns its one
 * fragment, and next calls the options handler with a RoboMenuItem carrying R.id.next and idles so
 * that the save's answer arrives. The tests cover an owner saving and closing, the link between
 * the members-edit and admins-edit boxes, closing with nothing changed, and a refused save that
 * keeps the screen open and can be retried.
 */
package im.actor.core.modules.project.controller

import android.view.View
import im.actor.core.entity.GroupType
import im.actor.sdk.R
import im.actor.sdk.idle
import im.actor.sdk.launch
import im.actor.sdk.peerOf
import im.actor.sdk.server
import im.actor.sdk.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProjectGeneralSettingsFragmentTest {

    private fun open(groupId: Int): Pair<ProjectGeneralSettingsActivity, ProjectGeneralSettingsFragment> {
        val activity = launch(ProjectGeneralSettingsActivity::class.java) { peerOf(groupId) }
        return activity to activity.supportFragmentManager.fragments.single() as ProjectGeneralSettingsFragment
    }

    /**
     * Calls onOptionsItemSelected directly, not through a menu tap; the handler only needs the
     * item's id.
     */
    private fun ProjectGeneralSettingsFragment.next() {
        onOptionsItemSelected(RoboMenuItem(R.id.next))
        idle()
    }

    @Test
    fun ownerChangesABoxAndNextSavesItAndCloses() {
        val me = signIn()
        val groupId = server().createGroup(me, "Site", GroupType.PROJECT)
        val (activity, fragment) = open(groupId)
        val b = fragment.binding
        assertEquals("Settings of the project", activity.title.toString())
        // For the owner the whole form and the admins-edit row show, the invite box starts
        // checked, and the Next item is in the options menu.
        assertEquals(View.VISIBLE, b.projectGSettingsScrollContainerSV.visibility)
        assertEquals(View.VISIBLE, b.projectGSettingsCanAdminsEditContainerLL.visibility)
        assertEquals("Members can invite to the project", b.projectGSettingsCanMembersInviteTitleTV.text.toString())
        assertTrue(b.projectGSettingsCanMembersInviteCheckCB.isChecked)
        assertNotNull(shadowOf(activity).optionsMenu.findItem(R.id.next))

        // Only this box differs from the loaded permissions, so the save must store just that flag
        // and then finish the activity.
        b.projectGSettingsMakeMembersGuestAtJoinCheckCB.isChecked = true
        fragment.next()

        assertTrue(server().loadGroupPermissions(groupId).isMakeMembersGuestAtJoin)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun membersEditForcesAdminsEditAndNoChangeClosesWithoutSaving() {
        val me = signIn()
        val groupId = server().createGroup(me, "Site", GroupType.PROJECT)
        val (activity, fragment) = open(groupId)
        val b = fragment.binding

        // Checking members-edit checks and locks admins-edit; unchecking it unchecks and unlocks
        // admins-edit again rather than restoring an earlier state.
        b.projectGSettingsCanMembersEditCheckCB.isChecked = true
        assertTrue(b.projectGSettingsCanAdminsEditCheckCB.isChecked)
        assertFalse(b.projectGSettingsCanAdminsEditCheckCB.isEnabled)
        b.projectGSettingsCanMembersEditCheckCB.isChecked = false
        assertFalse(b.projectGSettingsCanAdminsEditCheckCB.isChecked)
        assertTrue(b.projectGSettingsCanAdminsEditCheckCB.isEnabled)

        // Adding an admin leaves the permissions untouched; both boxes are back where they
        // started, so Next only closes, and admins-can-edit stays false.
        server().createUser("Other").let { server().addMember(groupId, it, isAdmin = true) }
        fragment.next()
        assertTrue(activity.isFinishing)
        assertFalse(server().loadGroupPermissions(groupId).isAdminsCanEditGroupInfo)
    }

    @Test
    fun aFailedSaveToastsAndStaysOpenForANonOwner() {
        val owner = signIn("Owner")
        val groupId = server().createGroup(owner, "Site", GroupType.PROJECT)
        val member = server().createUser("Member")
        server().addMember(groupId, member)
        server().signIn(member)
        val (activity, fragment) = open(groupId)
        // A plain member does not see the admins-edit row at all.
        assertEquals(View.GONE, fragment.binding.projectGSettingsCanAdminsEditContainerLL.visibility)

        fragment.binding.projectGSettingsShowJoinLeaveCheckCB.isChecked = false
        fragment.next()

        // The server refuses the member's save: the screen toasts Error, stays open, and the
        // stored flag keeps its old value.
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(server().loadGroupPermissions(groupId).isShowJoinLeaveMessages)

        // Made an admin, the member presses Next again: the change is still found and saved.
        server().addMember(groupId, member, isAdmin = true)
        fragment.next()
        assertFalse(server().loadGroupPermissions(groupId).isShowJoinLeaveMessages)
        assertTrue(activity.isFinishing)
    }
}
