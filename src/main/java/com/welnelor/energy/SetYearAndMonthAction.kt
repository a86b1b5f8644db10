/*
 * Handles a year and month pick for the energy chart. It finds the last day to request, builds the
 * timeline label and the request range, and writes them into state with the Month tab selected.
 * Chart data is then loaded from the updated state.
 */
package com.welnelor.energy

import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.sameMonth
import com.welnelor.core.util.toDateTime
import com.welnelor.core.util.toOrdinalDate
import com.welnelor.energy.util.EnergyTab
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun EnergyViewModel.setYearAndMonthAction(
    year: Int,
    month: Int,
    syntax: SimpleSyntax<EnergyState, EnergySideEffect>
) {
    val today = LocalDateTime.now().toDateTime(DateTimeZone.UTC)
    // For example, year 2023 and month 7 give 2023*100+7 = 202307, which is parsed with
    // EnergyMonthPicker. Unparsable input falls back to now.
    val selectedAPI = (year * 100 + month).toString()
        .toDateTime(QDateFormat.EnergyMonthPicker) ?: DateTime.now()
    // Stays 0 for the US demo
    var maxDayOfMonth = 0
    val toDate =
        if (syntax.state.isDemoUS) {
            "1st ~ 31st"
        } else {
            // The current month stops at today's day, and other months use their full length, so
            // February 2024 gives 29.
            if (selectedAPI.sameMonth(today)) {
                maxDayOfMonth = today.dayOfMonth
            } else {
                maxDayOfMonth = selectedAPI.dayOfMonth().maximumValue
            }
            "1st ~ ${maxDayOfMonth.toOrdinalDate()}"
        }

    val selectedYearDate = selectedAPI.format(QDateFormat.EnergyMonthChartDate)
    val selectedDateRequest = selectedAPI.format(QDateFormat.EnergyMonthChartRequest)

    syntax.reduce {
        val fromDateRequest = "${selectedDateRequest}01"
        // Zero-pads the last day, so day 5 becomes "05" after the month prefix.
        val toDateRequest = "${selectedDateRequest}${String.format("%02d", maxDayOfMonth)}"

        state.copy(
            selectTab = EnergyTab.Month,
            timeline = toDate,
            currentDateTime = selectedAPI,
            today = today,
            requestFrom = fromDateRequest,
            requestTo = toDateRequest,
            currentTime = selectedYearDate
        )
    }
    getChartData()
}
