package com.welnelor.domain.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object TimeUtil {
    const val HourlyFromFormat = "yyyyMMdd"
    const val HourlyToFormat = "yyyyMMdd"

    fun stringToDate(stringDate: String): DateTime? {
        return try {
            // Expects 14 digits; hh takes hours 1 to 12 only.
            val formatter = DateTimeFormat.forPattern("yyyyMMddhhmmss")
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
