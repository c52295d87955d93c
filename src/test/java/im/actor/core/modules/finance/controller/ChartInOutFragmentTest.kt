/*
 * Robolectric tests for ChartInOutFragment, hosted in a bare AppCompatActivity. They feed
 * updateValues a map of labels to amounts and read the pie chart's data set back as label and
 * value pairs. One test checks how amounts become percentages, the centre text, the colour and the
 * empty state. The other checks that the shown data survives recreating the activity.
 */
package im.actor.core.modules.finance.controller

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import im.actor.sdk.R
import im.actor.sdk.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartInOutFragmentTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already set up
     * so fragments can be added at once.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    private fun add(): ChartInOutFragment = ChartInOutFragment().also {
        // commitNow attaches the fragment synchronously, and the tag lets the recreation test find
        // it again.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it, "chart").commitNow()
    }

    /**
     * Slice labels with their y values, in the order the chart's data set holds them.
     */
    private fun ChartInOutFragment.slices() = binding.financePC.data.dataSet.values.map { it.label to it.y }

    @Test
    fun sharesBecomeSlicesWithoutZeroOnesAndTheTotalInTheCentre() {
        val chart = add()
        // Only positive amounts become slices, so Fun at 0 and Refund at -10 are dropped. Food 30
        // and Rent 60 out of 90 give 33.3 and 66.7. With the last two arguments 1 and true, the
        // centre reads Income and the colour is green.
        chart.updateValues(mapOf("Food" to 30.0, "Rent" to 60.0, "Fun" to 0.0, "Refund" to -10.0), 90.0, 1, true)
        assertEquals(listOf("Food" to 33.3f, "Rent" to 66.7f), chart.slices())
        val pie = chart.binding.financePC
        assertEquals("Income\n90", pie.centerText.toString())
        assertEquals(ContextCompat.getColor(chart.requireContext(), R.color.material_green_dark), pie.data.dataSet.color)
        assertEquals("Food 33.3 %", pie.getSliceText(pie.data.dataSet.values[0]))

        // An empty label becomes the slice Other. The sort is there because slice order is not
        // asserted. With 0 and false the centre reads Expense and the colour is red.
        chart.updateValues(mapOf("" to 25.0, "Food" to 75.0), 100.0, 0, false)
        assertEquals(listOf("Food" to 75f, "Other" to 25f), chart.slices().sortedBy { it.first })
        assertEquals("Expense\n100", pie.centerText.toString())
        assertEquals(ContextCompat.getColor(chart.requireContext(), R.color.material_red_dark), pie.data.dataSet.color)

        // When no amount is positive, the chart gets no data at all and shows its no-data text.
        chart.updateValues(mapOf("Food" to 0.0), 0.0, 0, true)
        assertNull(pie.data)
        assertEquals("Nothing yet", pie.noDataText)
    }

    @Test
    fun theChartIsKeptAcrossRecreation() {
        val chart = add()
        chart.updateValues(mapOf("Food" to 20.0, "Rent: May" to 80.0), 100.0, 0, false)
        // The fragment is looked up again by its tag after the recreation. A label containing a
        // colon comes back unchanged.
        controller.recreate()
        idle()
        val again = controller.get().supportFragmentManager.findFragmentByTag("chart") as ChartInOutFragment
        assertEquals(listOf("Food" to 20f, "Rent: May" to 80f), again.slices().sortedBy { it.first })
        assertEquals("Expense\n100", again.binding.financePC.centerText.toString())
    }
}
