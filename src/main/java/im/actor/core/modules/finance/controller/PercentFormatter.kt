/*
 * A chart value formatter that appends a percent sign without scaling the value.
 */
package im.actor.core.modules.finance.controller

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.NumberFormat

/** Writes a slice's share as a percent with the given number of decimals, as "12.5 %". */
class PercentFormatter(private val chart: PieChart, private val decimals: Int) : ValueFormatter() {

    /**
     * Uses a fixed number of fraction digits: with decimals 1, 12.5 gives "12.5 %" and 3 gives
     * "3.0 %". Grouping and the decimal mark follow the default locale.
     */
    override fun getFormattedValue(value: Float): String = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = decimals
        maximumFractionDigits = decimals
    }.format(value) + " %"
}
