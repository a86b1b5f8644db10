/*
 * Shared date and time patterns, where MMM is the abbreviated month and HH is 24-hour time.
 */
package com.welnelor.core.util

object DateFormatPatterns {
    const val yyyy = "yyyy"
    const val MMM = "MMM"
    const val yyyyMM = "yyyyMM"
    const val MMMyyyy = "MMM yyyy"
    const val yyyyMMdd = "yyyyMMdd"
    const val MMMdd_yyyy = "MMM dd, yyyy"
    const val HHmm = "HH:mm"
    const val HH = "HH"
    const val yyyyMMddHHmm = "yyyyMMddHHmm"
    /**
     * This pattern uses 12-hour time with an AM/PM marker.
     */
    const val hhmma = "hh:mm a"
    /**
     * The HHmm template resolves at compile time to "MMM d, yyyy (HH:mm)".
     */
    const val MMMd_yyyyHHmm = "MMM d, yyyy ($HHmm)"
    const val ddMMMyyyy = "dd MMM yyyy"
    const val ddMMM_yyyy = "dd MMM, yyyy"
    const val ddMMM = "dd MMM"
}
