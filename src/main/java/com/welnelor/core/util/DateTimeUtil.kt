/*
 * Extension helpers compare Joda DateTime values by calendar fields, turn epoch millis into zoned
 * DateTimes, parse and print strings through a QDateFormat pattern, and build a date check for a
 * day chart. Parsing and conversion return null on any exception, and printing returns an empty
 * string for null, so callers see failure only as null or blank.
 */
package com.welnelor.core.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Fields are read in each value's own zone, so the same instant held in two zones can compare as
 * different days.
 */
fun DateTime.sameDate(dateTime: DateTime): Boolean {
    return this.year == dateTime.year
            && this.monthOfYear == dateTime.monthOfYear
            && this.dayOfMonth == dateTime.dayOfMonth
}

fun DateTime.sameMonth(dateTime: DateTime): Boolean {
    return this.year == dateTime.year && this.monthOfYear == dateTime.monthOfYear
}

/**
 * The teen range is checked first so 11, 12 and 13 get "th"; for example 22 gives "22nd" and 12
 * gives "12th".
 */
fun Int.toOrdinalDate() = when {
    this in 11..13 -> "${this}th"
    this % 10 == 1 -> "${this}st"
    this % 10 == 2 -> "${this}nd"
    this % 10 == 3 -> "${this}rd"
    else -> "${this}th"
}

fun Long.toDateTimeWithUTC(): DateTime? {
    return try {
        DateTime(this).withZone(DateTimeZone.UTC)
    } catch (e: Exception) {
        null
    }
}

fun Long.toDateTimeWithTimeZone(timeZoneId: String): DateTime? {
    return try {
        // An unknown zone id makes forID throw, which returns null here.
        DateTime(this).withZone(DateTimeZone.forID(timeZoneId))
    } catch (e: Exception) {
        null
    }
}

fun String.toLocalDateTime(format: QDateFormat): LocalDateTime? {
    return try {
        LocalDateTime.parse(this, DateTimeFormat.forPattern(format.pattern))
    } catch (e: Exception) {
        null
    }
}

fun String.toDateTime(format: QDateFormat): DateTime? {
    return try {
        DateTime.parse(this, DateTimeFormat.forPattern(format.pattern))
    } catch (e: Exception) {
        null
    }
}

fun LocalDateTime?.format(format: QDateFormat): String {
    // Locale.US keeps month and day names in English whatever the device locale is.
    return this?.toString(format.pattern, Locale.US) ?: ""
}

fun DateTime?.format(format: QDateFormat): String {
    return this?.toString(format.pattern, Locale.US) ?: ""
}

fun dayChartDateValidator(): (dateMillis: Long) -> Boolean {
    return { date ->
        val calendarValue = DateTime(date)
        // A date passes only if, moved back nine hours, it is before now and after the point three
        // months ago.
        calendarValue.minusHours(9).isBeforeNow && calendarValue.minusHours(9).isAfter(
            (DateTime.now()).minusMonths(3)
        )
    }
}

fun LocalDate?.format(format: QDateFormat): String {
    return this?.format(DateTimeFormatter.ofPattern(format.pattern, Locale.US)) ?: ""
}
