/*
 * Formats a possibly null LocalDate with a TouDateTimeFormat pattern in English, so 5 January
 * becomes "05 Jan", and gives an empty string for null.
 */
@file:JvmName("TimeFormatUtilKt")

package com.welnelor.common_feature.advanced_tou.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun LocalDate?.formatToString(format: TouDateTimeFormat = TouDateTimeFormat.Default): String {
    val formatter = DateTimeFormatter.ofPattern(format.pattern, Locale.ENGLISH)
    return this?.format(formatter).orEmpty()
}
