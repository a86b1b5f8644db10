/*
 * Handles a year pick for the energy chart by turning the year into display and request strings
 * plus a timeline label. It passes them with today's UTC time to SetYearReducer through the Orbit
 * reduce, then loads chart data.
 */
package com.welnelor.energy

import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toLocalDateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun EnergyViewModel.setYearAction(
    year: Int,
    syntax: SimpleSyntax<EnergyState, EnergySideEffect>
) {
    val today = LocalDateTime.now().toDateTime(DateTimeZone.UTC)

    // If the year text fails to parse with EnergyYearPicker, the current local date is used, so
    // the current-year label applies.
    val selectedDate = year.toString()
        .toLocalDateTime(QDateFormat.EnergyYearPicker) ?: LocalDateTime.now()

    // The current year ends at today's date, any other year (or the US demo) spans the whole year
    val yearStartDate =
        if (today.year == selectedDate.year && !(syntax.state.isDemoUS)) {
            "Jan ~ ${today.format(QDateFormat.EnergyYearChartTimeline)}"
        } else {
            "Jan ~ Dec"
        }

    val selectedYearDate = selectedDate.format(QDateFormat.EnergyYearChartDate)
    val selectedDateRequest = selectedDate.format(QDateFormat.EnergyYearChartRequest)

    syntax.reduce(SetYearReducer(selectedDate, selectedDateRequest, yearStartDate, selectedYearDate, today))
    // Runs after reduce, so chart loading follows the updated state.
    getChartData()
}
