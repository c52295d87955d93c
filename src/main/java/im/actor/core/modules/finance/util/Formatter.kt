/*
 * Formats money amounts in the default locale. For example, 1234.567 with "USD" gives "1,234.57
 * USD" in a US locale. A null or empty currency leaves just the number.
 */
package im.actor.core.modules.finance.util

import java.text.NumberFormat

object Formatter {
    /** An amount with grouped digits and up to two decimals, followed by its currency when given. */
    @JvmStatic
    fun amount(value: Double, currency: String?): String {
        val text = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 }.format(value)
        return if (currency.isNullOrEmpty()) text else "$text $currency"
    }
}
