/*
 * Moves the day chart to a chosen date by formatting its label and request strings, storing them
 * with SetDateReducer, then fetching chart data.
 */
package com.welnelor.energy

import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.sameDate
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<EnergyState, EnergySideEffect>.applyDate(
    dateTime: DateTime,
    viewModel: EnergyViewModel
) {
    // The local wall-clock time is read as if it were UTC, without shifting the hour.
    val today = LocalDateTime.now().toDateTime(DateTimeZone.UTC)
    // Only today's label stops at the current time.
    val timeline = if (dateTime.sameDate(today)) "12:00 AM ~ ${today.format(QDateFormat.EnergyDayChartTimeline)}"
    else "12:00 AM ~ 12:00 AM"
    val date = dateTime.format(QDateFormat.EnergyDayChartDate)
    val request = dateTime.format(QDateFormat.EnergyDayChartRequest)
    reduce(SetDateReducer(timeline, request, date, dateTime, today))
    viewModel.getChartData()
}
