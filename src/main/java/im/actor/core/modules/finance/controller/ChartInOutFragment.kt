/*
 * Draws a pie chart of income or expense categories in a fragment, with one slice per category and
 * the formatted total in the centre. updateValues converts the raw amounts and stores them in
 * fields. refresh turns those fields into chart data. onViewCreated sets up the chart style and
 * the two colours before its first refresh, so updateValues redraws only when a view exists. The
 * fields go into the saved-state bundle and come back in onCreate, which runs before
 * onViewCreated, so a recreated fragment draws the restored values.
 */
package im.actor.core.modules.finance.controller

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import im.actor.core.modules.common.util.EntityUtils
import im.actor.core.modules.finance.util.Formatter
import im.actor.sdk.ActorStyle
import im.actor.sdk.R
import im.actor.sdk.controllers.BaseViewBindingFragment
import im.actor.sdk.databinding.FinanceChartInOutBinding
import im.actor.sdk.util.Fonts
import im.actor.sdk.util.Screen
import im.actor.sdk.util.getColorCompat

class ChartInOutFragment : BaseViewBindingFragment<FinanceChartInOutBinding>() {
    /**
     * Maps each category name to the result of percentWithDecimalPoint, not to its raw amount. The
     * empty key means uncategorized until refresh renames it.
     */
    private var catMap: MutableMap<String, Double> = mutableMapOf()
    private var total = 0.0
    private var decimals: Int = 0
    private var income: Boolean = true
    /**
     * Both colours stay 0 until onViewCreated resolves them, so refresh must not run before that
     * point.
     */
    private var inColor: Int = 0
    private var outColor: Int = 0

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FinanceChartInOutBinding = FinanceChartInOutBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inColor = ContextCompat.getColor(view.context, R.color.material_green_dark)
        outColor = ContextCompat.getColor(view.context, R.color.material_red_dark)

        val pieChart = binding.financePC
        // With percent values on, each slice is shown as its share of the sum of all entries, and
        // PercentFormatter formats that share.
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.setCenterTextTypeface(Fonts.regular())

        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.TRANSPARENT)

        pieChart.setDrawCenterText(true)

        pieChart.rotationAngle = 0f
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = true
        pieChart.legend.isEnabled = false
        pieChart.setEntryLabelTypeface(Fonts.light())

        refresh()
    }

    fun updateValues(map: Map<String, Double>, total: Double, decimals: Int, income: Boolean) {
        this.total = total
        this.decimals = decimals
        this.income = income
        // Every amount is converted against total, then any result of zero or less is dropped, so
        // a category with amount 0 never becomes a slice.
        this.catMap = map
            .mapValues {
                EntityUtils.percentWithDecimalPoint(total, it.value, decimals)
            }
            .filter {
                (it.value) > 0
            }
            .toMutableMap()

        // Without a view there is no binding and no colours yet; onViewCreated's refresh draws the
        // stored values later.
        if (view != null) {
            refresh()
        }
    }

    private fun refresh() {
        // The empty key is shown under the "other" label and overwrites any category that already
        // has that text. This edits catMap itself, so saved state keeps the renamed key.
        val uncategorizedVal = catMap[""]
        if (uncategorizedVal != null) {
            catMap.remove("")
            catMap[getString(R.string.other)] = uncategorizedVal
        }

        val entries: List<PieEntry> = catMap.map { PieEntry(it.value.toFloat(), it.key) }

        val dataSet = PieDataSet(entries, "Pie")
        // All slices share one colour: green for income, red for expenses.
        dataSet.color = if (income) inColor else outColor
        dataSet.valueTypeface = Fonts.regular()
        dataSet.valueTextSize = Screen.sp(5f).toFloat()
        dataSet.valueTextColor = requireContext().getColorCompat(R.color.md_white_1000)
        dataSet.sliceSpace = 2f

        binding.financePC.centerText = SpannableString(
            getString(
                if (income) R.string.finance_total_in else R.string.finance_total_out,
                Formatter.amount(total, null)
            )
        )
        binding.financePC.setCenterTextColor(if (income) inColor else outColor)

        // Clearing drops the previous data, so when the check below skips setting data, the chart
        // shows the no-data text instead of stale slices.
        binding.financePC.clear()
        binding.financePC.setNoDataText(getString(R.string.empty))
        binding.financePC.setNoDataTextTypeface(Fonts.regular())
        binding.financePC.setNoDataTextColor(
            ActorStyle.getTextPrimaryColor(context)
        )

        // Only set data when at least one slice is non-zero, otherwise the "no data" text is shown
        if (!dataSet.values.none { it.y != 0f }) {
            binding.financePC.data = PieData(dataSet).also {
                it.setValueFormatter(PercentFormatter(binding.financePC, decimals))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putDouble("total", total)

        // Each entry is saved as "key:value". onCreate splits on ':' and reads the last part as the
        // value, the parts before it as the key.
        outState.putStringArray("catMap", catMap.map { "${it.key}:${it.value}" }.toTypedArray())

        outState.putInt("decimals", decimals)
        outState.putBoolean("income", income)
    }

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        // A new fragment keeps its defaults here and gets its values through updateValues.
        if (saveInstance == null) return
        total = saveInstance.getDouble("total")

        decimals = saveInstance.getInt("decimals")
        income = saveInstance.getBoolean("income")


        catMap = mutableMapOf<String, Double>().also { map ->
            saveInstance.getStringArray("catMap")?.forEach {
                it.split(':').also {
                    // For example, "a:b:12.5" splits into ["a","b","12.5"], giving key "a:b" and
                    // value 12.5.
                    map[it.dropLast(1).joinToString(":")] = it.last().toDouble()
                }
            }
        }
    }
}
