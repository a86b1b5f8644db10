package com.welnelor.common_feature.core.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

fun DateTime.sameDate(dateTime: DateTime): Boolean {
    // Compares the fields in each object's own zone, so the same instant in two zones can differ.
    return this.year == dateTime.year &&
        this.monthOfYear == dateTime.monthOfYear &&
        this.dayOfMonth == dateTime.dayOfMonth
}

fun DateTime.sameMonth(dateTime: DateTime): Boolean {
    return this.year == dateTime.year &&
        this.monthOfYear == dateTime.monthOfYear
}

/**
 * 11, 12 and 13 take "th" even though they end in 1, 2 or 3. For example 12 gives "12th" and 22
 * gives "22nd".
 */
fun Int.toOrdinalDate(): String = if (this in 11..13) {
    "${this}th"
} else {
    when (this % 10) {
        1 -> "${this}st"
        2 -> "${this}nd"
        3 -> "${this}rd"
        else -> "${this}th"
    }
}

/**
 * [DateTime.getMillis]으로 변환된 숫자를
 * UTC타임존으로 변환하여 Datetime객체로 반환합니다.
 *
 *
 */
fun Long.toDateTimeWithUTC(): DateTime? {
    return try {
        // The millis are epoch-based, so the instant is unchanged and only the field values shift
        // to UTC.
        DateTime(this).withZone(DateTimeZone.UTC)
    } catch (e: Exception) {
        null
    }
}

/**
 * QDateFormat에 정의된 형식에 맞춰 LocalDateTime객체로 변경합니다.
 *
 */
fun String.toLocalDateTime(format: QDateFormat): LocalDateTime? {
    return try {
        // Returns null when the text does not match the pattern or the pattern itself is invalid.
        LocalDateTime.parse(
            this,
            DateTimeFormat.forPattern(format.pattern),
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * [DateTime.getMillis]으로 변환된 숫자를
 * 주어진 타임존으로 변환하여 Datetime객체로 반환합니다.
 * 만약 타임존이 잘못되어 예외가 발생하면 null을 반환합니다.
 *
 * @param timeZoneId String
 */
fun Long.toDateTimeWithTimeZone(timeZoneId: String): DateTime? {
    return try {
        // Returns null for an id that Joda does not recognize.
        DateTime(this).withZone(DateTimeZone.forID(timeZoneId))
    } catch (e: Exception) {
        null
    }
}

/**
 * QDateFormat에 정의된 형식에 맞춰 DateTime객체로 변경합니다.
 *
 */
fun String.toDateTime(format: QDateFormat): DateTime? {
    return try {
        DateTime.parse(
            this,
            DateTimeFormat.forPattern(format.pattern),
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * Locale.US keeps month names and AM/PM in English on any device. A null receiver yields "".
 */
fun LocalDateTime?.format(format: QDateFormat): String = this?.toString(format.pattern, Locale.US) ?: ""

fun DateTime?.format(format: QDateFormat): String = this?.toString(format.pattern, Locale.US) ?: ""

/**
 * Both checks use the selected instant moved back nine hours, compared against the current time.
 */
fun dayChartDateValidator(): (Long) -> Boolean = { utcMillis ->
    val selectedDate = DateTime(utcMillis)

    // Cannot select a future date
    val isSelectedDateBeforeToday = selectedDate.minusHours(9).isBeforeNow

    // Cannot select a previous date more than three months
    val isSelectedDateWithinThreeMonths =
        selectedDate.minusHours(9).isAfter(DateTime.now().minusMonths(3))

    isSelectedDateBeforeToday && isSelectedDateWithinThreeMonths
}

/**
 * Uses java.time formatting, so QDateFormat patterns must also be valid for DateTimeFormatter.
 */
fun LocalDate?.format(format: QDateFormat): String = this?.format(DateTimeFormatter.ofPattern(format.pattern, Locale.US)) ?: ""
