/*
 * Formats chart x-axis labels: day charts use the zero-padded hour, month and year charts a
 * zero-padded number, and lifetime charts the year.
 */
package com.welnelor.energy.chart

import org.joda.time.DateTime

fun DateTime.toAxisLabelForDay(): String = String.format("%02d", hourOfDay)

@Suppress("FunctionName")
fun Int.toAxisLabelForMonth(): String = String.format("%02d", this)

@Suppress("FunctionName")
fun Int.toAxisLabelForYear(): String = String.format("%02d", this)

@Suppress("FunctionName")
fun DateTime.toAxisLabelForLifetime(): String = year.toString()
