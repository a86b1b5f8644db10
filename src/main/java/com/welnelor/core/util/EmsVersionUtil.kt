/*
 * Normalizes version strings and reads a small integer from the start of one.
 */
package com.welnelor.core.util

object EmsVersionUtil {
    // Removes the dots; blank, "0" and NA / N/A values give emptyVersion
    fun String?.formatVersion(
        emptyVersion: String = "",
        toDigitOnly: Boolean = false
    ): String {
        return if (this.isNullOrBlank() || this == "0" || this.contains("NA") || this.contains("N/A"))
            emptyVersion
        else if (toDigitOnly) {
            this.replace(".", "").filter { it.isDigit() }
        } else {
            this.replace(".", "")
        }
    }

    fun getEmsIntVersion(version: String): Int {
        return try {
            // Only the first three characters count, so "1.2.3" becomes "1.2" and then 12; with no
            // digits, toInt throws and 0 is returned.
            version.take(3).filter { it.isDigit() }.toInt()
        } catch (e: Exception) {
            0
        }
    }
}
