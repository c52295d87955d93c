/*
 * Checks the group type picker dialog, whose rows choose public, internal or private access and
 * whose next button saves the choice. setUp signs in and creates a parent project; open shows the
 * picker for a group on a themed activity and idles, and next clicks the next button and idles.
 * Only groups with a parent get the internal row. Public stores the trimmed link as the short
 * name, internal and private clear it, and only internal sets access in parent.
 */
package im.actor.sdk.controllers.group

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import im.actor.core.entity.GroupType
import im.actor.sdk.R
import im.actor.sdk.idle
import im.actor.sdk.server
import im.actor.sdk.signIn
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupTypePickerFragmentTest {

    /**
     * Ids of the signed-in user and of the parent project, set again by setUp for every test.
     */
    private var me = 0
    private var parent = 0

    @Before
    fun setUp() {
        me = signIn()
        parent = server().createGroup(me, "Company", GroupType.PROJECT)
    }

    private fun open(groupId: Int): GroupTypePickerFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        return GroupTypePickerFragment.create(groupId).also {
            it.show(activity.supportFragmentManager, "GroupTypePickerFragment")
            idle()
        }
    }

    private fun GroupTypePickerFragment.next() {
        binding.groupTypePickerNextBtnIV.performClick()
        idle()
    }

    @Test
    fun internalGroupTurnedPublicSavesItsLinkAndCloses() {
        // A child group with access in parent must open with the internal row shown and its radio
        // checked.
        val groupId = server().createGroup(me, "Site", GroupType.PROJECT, parent)
        server().editGroupAccessInParent(groupId, true)
        val picker = open(groupId)
        assertTrue(picker.binding.groupTypePickerInternalRadioRB.isChecked)
        assertEquals(View.VISIBLE, picker.binding.groupTypePickerInternalSelectorContainerLL.visibility)

        picker.binding.groupTypePickerPublicSelectorContainerLL.performClick()
        assertEquals(View.VISIBLE, picker.binding.groupTypePickerPublicLinkContainerLL.visibility)
        // The spaces around the link are trimmed away, so site is stored as the short name.
        picker.binding.groupTypePickerPublicLinkET.setText(" site ")
        picker.next()

        val group = server().loadGroup(groupId)
        assertEquals("site", group.shortName)
        // Choosing public turns access in parent off, and isAdded false shows the dialog dismissed
        // itself.
        assertFalse(group.accessInParent)
        assertFalse(picker.isAdded)
    }

    @Test
    fun internalAndPrivateChoicesClearTheLink() {
        val groupId = server().createGroup(me, "Site", GroupType.PROJECT, parent)
        // A stored short name makes the picker open on public with that link filled in.
        server().editGroupShortName(groupId, "site")
        val picker = open(groupId)
        assertTrue(picker.binding.groupTypePickerPublicRadioRB.isChecked)
        assertEquals("site", picker.binding.groupTypePickerPublicLinkET.text.toString())

        // Clicking the radio itself selects like clicking its row container; internal saves access
        // in parent and drops the link.
        picker.binding.groupTypePickerInternalRadioRB.performClick()
        picker.next()
        assertTrue(server().loadGroup(groupId).accessInParent)
        assertNull(server().loadGroup(groupId).shortName)

        // A second picker opens on the saved internal choice; private then turns access off and
        // leaves the link empty.
        val again = open(groupId)
        assertTrue(again.binding.groupTypePickerInternalRadioRB.isChecked)
        again.binding.groupTypePickerPrivateSelectorContainerLL.performClick()
        again.next()
        assertFalse(server().loadGroup(groupId).accessInParent)
        assertNull(server().loadGroup(groupId).shortName)
    }

    @Test
    fun emptyOrTakenLinkToastsAndStaysOpen() {
        // The parent already holds the name taken, so saving it for another group must be refused.
        server().editGroupShortName(parent, "taken")
        // A group without a parent has no internal row and starts on private.
        val groupId = server().createGroup(me, "Top", GroupType.PROJECT)
        val picker = open(groupId)
        assertEquals(View.GONE, picker.binding.groupTypePickerInternalSelectorContainerLL.visibility)
        assertTrue(picker.binding.groupTypePickerPrivateRadioRB.isChecked)

        picker.binding.groupTypePickerPublicRadioRB.performClick()
        // A link of spaces is empty once trimmed, so next shows the short-name error.
        picker.binding.groupTypePickerPublicLinkET.setText("  ")
        picker.next()
        val error = RuntimeEnvironment.getApplication().getString(R.string.group_edit_change_short_name_error)
        assertEquals(error, ShadowToast.getTextOfLatestToast())

        picker.binding.groupTypePickerPublicLinkET.setText("taken")
        // Clearing the toasts makes the next assertion prove a new toast for the taken name, not
        // the earlier one.
        ShadowToast.reset()
        picker.next()
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        // The refused link is not stored and the dialog stays added.
        assertNull(server().loadGroup(groupId).shortName)
        assertTrue(picker.isAdded)
    }
}
