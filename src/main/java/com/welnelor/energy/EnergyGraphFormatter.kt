/*
 * Formats chart axis values as unsigned thousands.
 */
package com.welnelor.energy

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.abs

object EnergyGraphFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val absValue = abs(value)
        // The sign is dropped. A value of 12345 becomes "12" (truncated integer), -2500 becomes
        // "2.5", and 10000 takes the one-decimal branch, giving "10.0" with the locale's
        // separator.
        return if (absValue == 0F) {
            "0"
        } else if (absValue > 10000) {
            (absValue.toInt() / 1000).toString()
        } else {
            String.format("%.1f", (absValue) / 1000)
        }
    }
}
