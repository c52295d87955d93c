/*
 * Drives each administration dialog and the ownership picker activity under Robolectric and checks
 * what each one leaves on the server. setUp signs a user in and creates a project group, and every
 * test builds its server state before opening the UI, so the dialog shows that state. show hosts a
 * DialogFragment on a fresh themed activity and returns its AlertDialog, ok presses the positive
 * button, and withText finds a view by the start of its text. After every click, idle runs the
 * main looper so that requests and their answers finish before the server is read back.
 */
package im.actor.core.modules.project.controller

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import im.actor.core.entity.GroupType
import im.actor.core.modules.project.controller.settings.ProjectClonePickerFragment
import im.actor.core.modules.project.controller.settings.ProjectSchedulingPickerFragment
import im.actor.core.modules.project.controller.settings.ProjectStatusPickerFragment
import im.actor.core.modules.project.storage.TaskModel
import im.actor.sdk.R
import im.actor.sdk.controllers.group.GroupBlockedMemberPickerFragment
import im.actor.sdk.controllers.group.GroupOwnershipPickerActivity
import im.actor.sdk.idle
import im.actor.sdk.launch
import im.actor.sdk.server
import im.actor.sdk.signIn
import im.actor.sdk.util.ActorSDKMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AdministrationTargetsTest {

    /**
     * Ids of the signed-in user and of the project group, set again by setUp before every test.
     */
    private var me = 0
    private var site = 0

    @Before
    fun setUp() {
        me = signIn("Ann")
        site = server().createGroup(me, "Site", GroupType.PROJECT)
    }

    /**
     * Each call builds its own activity, so dialogs from earlier calls in the same test do not
     * share a fragment manager with this one.
     */
    private fun show(fragment: DialogFragment): AlertDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        fragment.show(activity.supportFragmentManager, "target")
        // The show transaction is committed on the main looper, so without this idle the fragment
        // would have no dialog yet and the cast below would fail.
        idle()
        return fragment.dialog as AlertDialog
    }

    /**
     * Presses the positive button and then idles, so a save or a refusal toast has happened before
     * the caller asserts.
     */
    private fun AlertDialog.ok() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Depth-first search that returns this view if it is a TextView whose text starts with prefix,
     * else the first match among its children in order, or null when nothing matches; buttons and
     * edit fields also count, since they extend TextView.
     */
    private fun View.withText(prefix: String): View? = when {
        this is TextView && text.startsWith(prefix) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(prefix) }
        else -> null
    }

    @Test
    fun statusPickerSavesTheChosenStatus() {
        // Status 1 is saved before opening, so list position 1 starts checked; clicking position 2
        // must save status 2 and close the dialog with no confirm.
        server().saveProjectStatus(site, 1)
        val dialog = show(ProjectStatusPickerFragment.create(site))
        assertEquals(1, dialog.listView.checkedItemPosition)
        dialog.listView.performItemClick(dialog.listView, 2, 2)
        idle()
        assertEquals(2, server().loadProjectStatus(site))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun schedulingPickerSavesStartAndEndAndRefusesAReversedRange() {
        val fragment = ProjectSchedulingPickerFragment.create(site)
        val dialog = show(fragment)
        // Midnight, with milliseconds zeroed, of day d in zero-based month 2, the form of the
        // stored bounds compared at the end.
        val day = { d: Int -> Calendar.getInstance().apply { set(2026, 2, d, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis }
        // Clicks the row whose text starts with row, finds the child date picker by its tag, sets
        // the day and confirms it.
        fun pick(row: String, d: Int) {
            dialog.window!!.decorView.withText(row)!!.performClick()
            idle()
            val picker = fragment.childFragmentManager.findFragmentByTag("DatePickerFragment") as DialogFragment
            (picker.dialog as DatePickerDialog).run {
                updateDate(2026, 2, d)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle()
        }
        pick("Start", 20)
        // End day 10 comes before start day 20; the row still shows the picked end, yet ok must
        // toast the range error and keep the dialog open.
        pick("End", 10)
        assertTrue(dialog.window!!.decorView.withText("End: 2026/03/10") != null)
        dialog.ok()
        assertEquals(fragment.getString(R.string.date_range_picker_error_not_valid), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // With the end moved to day 25 the range is valid, so ok saves the pair (start, end) and
        // closes.
        pick("End", 25)
        dialog.ok()
        assertEquals(day(20) to day(25), server().loadProjectSchedule(site))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun clonePickerCopiesTheProjectUnderTheTypedTitleAndRefusesAnEmptyOne() {
        // One list holding one task, so the copy can be checked for both the list title and the
        // task name.
        val list = server().addTaskList(site, "Design")
        server().addTask(TaskModel(1, list, "Sketch"))
        val dialog = show(ProjectClonePickerFragment.create(site))
        // The title field is the focused EditText if there is one, otherwise the first EditText in
        // the dialog's tree.
        val title = dialog.window!!.decorView.let { root -> (root as ViewGroup).findFocus() as? EditText ?: findEditText(root)!! }
        dialog.ok()
        assertEquals("The title is empty", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        title.setText("Site copy")
        dialog.ok()
        assertFalse(dialog.isShowing)
        // The copy's id is not returned, so the next ten group ids are scanned, skipping those
        // that fail to load, for the first titled Site copy; firstNotNullOf throws if none
        // matches.
        val copy = (site + 1..site + 10).firstNotNullOf { id ->
            runCatching { server().loadGroup(id) }.getOrNull()?.takeIf { it.title == "Site copy" }
        }
        val lists = server().loadTaskLists(copy.id)
        assertEquals(listOf("Design"), lists.map { it.title })
        // Tasks of the copy are read by the copied list's randomId, so this also shows the list
        // was recreated under the new group.
        assertEquals(listOf("Sketch"), server().loadTasks(copy.id, lists[0].randomId).map { it.name })
    }

    /**
     * The same depth-first walk as withText, matching by type instead of by text.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun blockedMemberPickerUnblocksThePickedUser() {
        val bob = server().createUser("Bob")
        server().blockUser(site, bob)
        val dialog = show(GroupBlockedMemberPickerFragment.create(site))
        // The adapter item of a blocked user is the user's name; a single click on it unblocks
        // with no confirm step.
        assertEquals("Bob", dialog.listView.adapter.getItem(0))
        dialog.listView.performItemClick(dialog.listView, 0, 0)
        idle()
        assertTrue(server().loadBlockedUsers(site).isEmpty())
    }

    @Test
    fun ownershipPickerMakesThePickedMemberTheOwner() {
        val bob = server().createUser("Bob")
        server().addMember(site, bob)
        // The view model is taken before the transfer, so the asserts below check that it updates
        // while held, not only on a fresh load.
        val groupVM = ActorSDKMessenger.messenger().getGroup(site)
        assertTrue(groupVM.isCanDelete.get())
        val activity = launch(GroupOwnershipPickerActivity::class.java) { putExtra("groupId", site) }
        // The picker's list is the activity's only content view, the first child of
        // android.R.id.content.
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertEquals(listOf("Bob"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        list.performItemClick(list, 0, 0)
        idle()
        assertEquals(bob, server().loadGroup(site).ownerId)
        // The new owner must reach the server, the view model and its delete flag, after which the
        // picker finishes itself.
        assertEquals(bob, groupVM.ownerId.get())
        assertFalse(groupVM.isCanDelete.get())
        assertTrue(activity.isFinishing)
    }
}
