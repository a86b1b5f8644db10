/*
 * Converts between Joda DateTime values and strings: a fixed 14-digit timestamp pattern is parsed,
 * and any caller-given pattern is used for output.
 */
package com.welnelor.domain.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object TimeUtil {
    /**
     * Both range formats use the same day-only pattern.
     */
    const val HourlyFromFormat = "yyyyMMdd"
    const val HourlyToFormat = "yyyyMMdd"

    fun stringToDate(stringDate: String): DateTime? {
        return try {
            // Expects 14 digits; HH takes hours 0 to 23.
            val formatter = DateTimeFormat.forPattern("yyyyMMddHHmmss")
            val dateTime = DateTime.parse(stringDate,formatter)
            dateTime
        } catch (_: Exception) {
            null
        }
    }

    fun dateToString(date:DateTime, format:String):String {
        return date.toString(format)
    }
}
