/*
 * Computes percentages for display. For example, value 2 of total 3 with 2 decimals is 66.666…,
 * which rounds half up to 66.67.
 */
package im.actor.core.modules.common.util

import java.math.BigDecimal
import java.math.RoundingMode

object EntityUtils {
    /** value's share of total in percent, rounded half up to decimals; 0 when total is 0. */
    @JvmStatic
    fun percentWithDecimalPoint(total: Double, value: Double, decimals: Int): Double =
        if (total == 0.0) 0.0
        else BigDecimal(value * 100 / total).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}
