/*
 * Formats power readings given in watts for display, choosing a fixed one-decimal k-scaled string
 * for AC systems and an auto-scaled prefix otherwise; toConvertedPowerValue applies an AC rounding
 * to raw numbers without formatting them.
 */
package com.welnelor.common_feature.core.util

import kotlin.math.abs

object RealtimeUtil {

    fun Double.toFormattedPowerValue(
        isAcSystem: Boolean,
        isAbsolute: Boolean = true
    ): String =
        if (isAcSystem) {
            toFormattedPowerValueWithUnit(isAbsolute)
        } else {
            // The non-AC path keeps W as the base and lets UnitUtil pick k, M or G from the
            // magnitude.
            if (isAbsolute) this.toFormattedAbsoluteValueWithUnit(DataUnit.W)
            else this.toFormattedValueWithUnit(DataUnit.W)
        }

    /**
     * For AC, magnitudes under 100 W become 0 and others round to 0.1 kW, returned in W (1234.0 ->
     * 1200.0).
     */
    fun toConvertedPowerValue(value: Double?, isAC: Boolean): Double? {
        return if (isAC) {
            value?.let { value ->
                val normalizedValue = if (abs(value) < 100) 0.0 else value
                (String.format(java.util.Locale.ROOT, "%.1f", normalizedValue / 1000).toDoubleOrNull()
                    ?: normalizedValue) * 1000
            }
        } else {
            value
        }
    }

    private fun Double.toFormattedPowerValueWithUnit(isAbsolute: Boolean): String {
        val v = this.toFormattedValueByUnitSize(UnitSize.Kilo)
        // Uses the default locale and never switches prefix, e.g. 1500.0 gives "1.5 k" followed by
        // the unit text.
        return "${String.format("%.1f", if (isAbsolute) abs(v) else v)} ${UnitSize.Kilo.value}${DataUnit.W}"
    }
}
