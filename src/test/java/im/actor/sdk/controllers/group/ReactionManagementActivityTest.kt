/*
 * Drives the group reaction settings screen under Robolectric. Each test either seeds the group's
 * meta-reaction ext or leaves it absent, then opens the activity and checks which of the All, Some
 * and None radio buttons the stored value selects. It then changes the choice and taps the next
 * menu item. The value written back to the server must be ALL, NONE, or a bracketed list of quoted
 * reactions.
 */
package im.actor.sdk.controllers.group

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import im.actor.core.api.ApiStringValue
import im.actor.core.entity.GroupType
import im.actor.sdk.R
import im.actor.sdk.idle
import im.actor.sdk.launch
import im.actor.sdk.server
import im.actor.sdk.signIn
import im.actor.sdk.view.emoji.smiles.SmilesData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class ReactionManagementActivityTest {

    /**
     * Set in setUp before every test, so each test works on a fresh group of its own.
     */
    private var groupId = 0

    @Before
    fun setUp() {
        groupId = server().createGroup(signIn(), "Team", GroupType.GROUP)
    }

    /**
     * The group id travels as the group_id extra. single() throws unless the activity holds
     * exactly one fragment.
     */
    private fun open(): ReactionMangmentFragment =
        launch(ReactionManagementActivity::class.java) { putExtra("group_id", groupId) }
            .supportFragmentManager.fragments.single() as ReactionMangmentFragment

    /**
     * Taps the next menu item as the user would, then idles so the save it starts has finished
     * before stored() reads the server.
     */
    private fun ReactionMangmentFragment.next() {
        onOptionsItemSelected(RoboMenuItem(R.id.next))
        idle()
    }

    /**
     * Null when the group has no meta-reaction ext; an ext of another type would throw on the cast
     * instead.
     */
    private fun stored() = (server().loadGroup(groupId).exts["meta-reaction"] as ApiStringValue?)?.text

    @Test
    fun noStoredValueShowsAllAndSomeSavesEveryReaction() {
        val fragment = open()
        val b = fragment.binding
        assertTrue(b.AllReactionRadioRB.isChecked)
        assertEquals(View.INVISIBLE, b.ReactionRV.visibility)

        b.SomeReactionRadioRB.performClick()
        assertEquals(View.VISIBLE, b.ReactionRV.visibility)
        fragment.next()

        // Choosing Some without touching any switch saves every reaction. With reactions a and b,
        // the expected text is ["a","b"].
        assertEquals(SmilesData.reactions.joinToString(",", "[", "]") { "\"$it\"" }, stored())
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun storedListShowsSomeAndTurningTheLastOffChecksNone() {
        // The stored list holds one unknown entry and the second known reaction. The unknown entry
        // must be ignored, leaving only switch 1 on.
        server().addExt(groupId, "meta-reaction", ApiStringValue("[\"retired\",\"${SmilesData.reactions[1]}\"]"))
        val fragment = open()
        val b = fragment.binding
        assertTrue(b.SomeReactionRadioRB.isChecked)
        // Measured and laid out by hand so the RecyclerView creates a holder for every position.
        // Without this, findViewHolderForAdapterPosition returns null. The 1000 by 2000 box must
        // fit all six rows.
        b.ReactionRV.measure(0, 0)
        b.ReactionRV.layout(0, 0, 1000, 2000)
        val switches = (0 until SmilesData.reactions.size).map {
            b.ReactionRV.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<SwitchCompat>(R.id.reactionSelectionSwitch)
        }
        assertEquals(listOf(false, true, false, false, false, false), switches.map { it.isChecked })

        switches[1].isChecked = false
        // Turning off the last switch that was on moves the radio group to None, and None is what
        // gets saved.
        assertTrue(b.NoneReactionRadioRB.isChecked)
        fragment.next()
        assertEquals("NONE", stored())
    }

    @Test
    fun storedAllShowsAllAndSomeStartsWithTheFirstReactionOnly() {
        server().addExt(groupId, "meta-reaction", ApiStringValue("ALL"))
        val fragment = open()
        assertTrue(fragment.binding.AllReactionRadioRB.isChecked)

        fragment.binding.SomeReactionRadioRB.performClick()
        fragment.next()
        // Moving from All to Some starts with only the first reaction switched on.
        assertEquals("[\"${SmilesData.reactions.first()}\"]", stored())

        // Each open() launches a new activity, so the choice must come back from the stored value:
        // first Some, then None, then All.
        val again = open()
        assertTrue(again.binding.SomeReactionRadioRB.isChecked)
        again.binding.NoneReactionRadioRB.performClick()
        again.next()
        assertEquals("NONE", stored())

        val third = open()
        assertTrue(third.binding.NoneReactionRadioRB.isChecked)
        third.binding.AllReactionRadioRB.performClick()
        third.next()
        assertEquals("ALL", stored())
    }
}
