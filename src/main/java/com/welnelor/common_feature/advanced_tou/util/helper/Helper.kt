/*
 * Holds date helpers and turns RepeatDay selections into the day names to submit plus a label to
 * show. getDaysFromStartAndEndDate counts an inclusive span of days, wrapping an earlier end date
 * into the next year. getRepeatDayStrFormat reads string resources, so it must run inside
 * composition, and it compares the selection against weekdaysList to choose the weekday label.
 */
package com.welnelor.common_feature.advanced_tou.util.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDayType
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object Helper {
    fun localDateFormatToString(dateFormat: String, localDate: LocalDate): String {
        return localDate.format(DateTimeFormatter.ofPattern(dateFormat))
    }
    /**
     * Counts both ends: 1 Jan to 3 Jan is 2 days apart plus 1, so 3; 30 Dec to 2 Jan measures to 2
     * Jan of the next year, giving 4; equal dates give 1.
     */
    fun getDaysFromStartAndEndDate(startDate: LocalDate, endDate: LocalDate): Long {
        // An end date before the start date is taken to fall in the following year.
        val duration = if (startDate.isAfter(endDate)) {
            Duration.between(startDate.atStartOfDay(), endDate.plusYears(1).atStartOfDay())
        } else {
            Duration.between(startDate.atStartOfDay(), endDate.atStartOfDay())
        }

        return (duration.toDays() + 1)
    }

    /**
     * Compared by data class equality, so a selection matches only when it holds exactly Mon to
     * Fri in this order, each selected with isEnabled false.
     */
    val weekdaysList: List<RepeatDay> = mutableListOf(
        RepeatDay(
            day = RepeatDayType.Mon,
            isSelected = true,
            isEnabled = false,
        ),
        RepeatDay(
            day = RepeatDayType.Tue,
            isSelected = true,
            isEnabled = false,
        ),
        RepeatDay(
            day = RepeatDayType.Wed,
            isSelected = true,
            isEnabled = false,
        ),
        RepeatDay(
            day = RepeatDayType.Thu,
            isSelected = true,
            isEnabled = false,
        ),
        RepeatDay(
            day = RepeatDayType.Fri,
            isSelected = true,
            isEnabled = false,
        ),
    )

    @Composable
    fun getRepeatDayStrFormat(repeatList: List<RepeatDay>): Pair<List<String>, String> {
        val days = repeatList.filter { it.isSelected }

        val daysNames = StringBuilder()
        val daysToSubmit = mutableListOf<String>()
        days.forEachIndexed { index, day ->
            daysToSubmit.add(day.day.name)
            daysNames.append(day.day.name)
            // The separator goes only between names, so Mon and Wed give "Mon, Wed".
            if (index != days.size - 1) daysNames.append(", ")
        }

        // Cases are tried in order; anything unmatched shows the joined names.
        return when {
            days.size == 7 -> {
                daysToSubmit to stringResource(id = R.string.repeat_day_everyday)
            }

            // Checks the first and last entries of the whole list, not of days; for a list in Sun
            // to Sat order, as getRepeatList builds, that means Sun and Sat. An empty list never
            // reaches first(), since days.size is then 0.
            days.size == 2 && (repeatList.first().isSelected && repeatList.last().isSelected) -> {
                daysToSubmit to stringResource(id = R.string.repeat_day_weekend)
            }

            days.size == 5 && days == weekdaysList -> {
                daysToSubmit to stringResource(id = R.string.repeat_day_weekday)
            }

            else -> {
                daysToSubmit to daysNames.toString()
            }
        }
    }
}
