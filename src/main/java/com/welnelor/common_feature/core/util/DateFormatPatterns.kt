/*
 * Collects date and time pattern strings. Each constant is named after its own pattern text, with
 * spaces and punctuation dropped or replaced by underscores, and hhmma gives a 12-hour clock with
 * an AM/PM marker.
 */
package com.welnelor.common_feature.core.util

object DateFormatPatterns {
    const val yyyyMMdd = "yyyyMMdd"
    const val yyyyMMddHHmm = "yyyyMMddHHmm"
    const val MMMyyyy = "MMM yyyy"
    const val yyyy = "yyyy"
    const val yyyyMM = "yyyyMM"
    const val MMM = "MMM"
    const val HH = "HH"
    const val MMMdd_yyyy = "MMM dd, yyyy"
    const val MMMd_yyyyHHmm = "MMM d, yyyy (HH:mm)"
    const val ddMMM = "dd MMM"
    const val ddMMMyyyy = "dd MMM yyyy"
    const val ddMMM_yyyy = "dd MMM, yyyy"
    const val HHmm = "HH:mm"
    const val hhmma = "hh:mm a"
}
