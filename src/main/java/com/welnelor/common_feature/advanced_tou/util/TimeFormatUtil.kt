/*
 * Turns an optional hour-minute pair into a zero-padded "HH:mm" string, such as (7, 5) to "07:05",
 * or "00:00" when null.
 */
package com.welnelor.common_feature.advanced_tou.util

object TimeFormatUtil {
    fun toTimeFormat(pairTime: Pair<Int, Int>?): String {
        return pairTime?.let {
            val hours = String.format("%02d", it.first)
            val minutes = String.format("%02d", it.second)
            "$hours:$minutes"
        } ?: "00:00"
    }
}
