/*
 * Validates and edits weekly time-of-use operations and yearly schedule date ranges. Weekly
 * operations become half-open ranges of quarter-hour slot indexes through toTimeRangeList and
 * toTimeIndex, which isOverlapped and checkFullWeek then test against the 672 slots of a week.
 * Schedule dates are projected onto a single year, with ranges that cross the new year split in
 * two, so checkFullYear and the date-picking helpers can compare them day by day.
 */
package com.welnelor.advanced_tou

import com.welnelor.domain.constants.type.OperationUpdateType
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import com.welnelor.domain.model.cloud.advanced_tou.TouDay
import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun List<AdvancedTouOperation>.isOverlapped(): Boolean {
    // One slot per 15 minutes over a whole week
    val timeArray = MutableList(24 * 7 * 4) { false }

    forEach {
        val timeRangeList = it.toTimeRangeList()
        timeRangeList.forEach { timeRange ->
            for (timeIndex in timeRange) {
                // A slot already claimed by an earlier range, from this or another operation,
                // means overlap, and the scan stops at the first one.
                if (timeArray[timeIndex])
                    return true
                timeArray[timeIndex] = true
            }
        }
    }
    return false
}

fun AdvancedTouOperation.toTimeRangeList(): List<IntRange> {
    return when {
        (startTime == null || endTime == null) -> emptyList()
        else -> {
            this.daysOfWeek.map {
                // Each day is offset by 96 slots times its ordinal, so a day with ordinal 2 and a
                // start of 09:30 gives 192 + 38 = 230.
                val startIndex = (24 * 4 * it.ordinal + startTime!!.toTimeIndex())
                val endIndex = (24 * 4 * it.ordinal + endTime!!.toTimeIndex())

                // The end is exclusive: 09:00 to 10:00 covers slots 36 to 39, and an end at or
                // before the start yields an empty range that marks nothing.
                startIndex until endIndex
            }
        }
    }
}

// Convert hour and minute to unique index
fun Pair<Int, Int>.toTimeIndex(): Int {
    // Minutes are floored to the quarter hour: (10, 44) gives 40 + 2 = 42.
    return (first * 4 + second / 15)
}

fun calculateDayCount(startDate: LocalDate, endDate: LocalDate): Int {
    // Counts are inclusive, so a one-day schedule counts 1.
    return if (startDate == endDate)
        1
    else {
        if (startDate.isAfter(endDate))
            // A start after the end is treated as wrapping over the new year: Dec 30 to Jan 2
            // counts 2021-12-30 to 2022-01-02, which is 3 days, plus 1, giving 4.
            ChronoUnit.DAYS.between(startDate.withYear(2021), endDate.withYear(2022)).toInt() + 1
        else
            ChronoUnit.DAYS.between(startDate.withYear(2021), endDate.withYear(2021)).toInt() + 1
    }
}

fun List<AdvancedTouScheduleItem>.getUnavailableStartDateList(): List<Pair<LocalDate, LocalDate>> {
    if (isEmpty()) return emptyList()

    return map {
        val currentYear = LocalDate.now().year
        val startDate = it.startDate
        val endDate = it.endDate

        // Schedules missing either date add no range.
        if (startDate != null && endDate != null) {
            // A range crossing the new year is split into January 1 to its end and its start to
            // December 31, so every pair runs forward within one year.
            if (startDate.isAfter(endDate))
                listOf(
                    Pair(endDate.withYear(currentYear).withDayOfYear(1), endDate.withYear(currentYear)),
                    Pair(startDate.withYear(currentYear), LocalDate.of(currentYear, 12, 31))
                )
            else listOf(Pair(startDate.withYear(currentYear), endDate.withYear(currentYear)))
        } else emptyList()

    }.flatten().sortedBy { it.first }
}

fun List<AdvancedTouScheduleItem>.getUnavailableEndDateList(startDate: LocalDate): List<Pair<LocalDate, LocalDate>> {
    if (isEmpty()) return emptyList()

    val currentYear = LocalDate.now().year

    val sortedList = sortedBy { it.startDate }
    // The first schedule whose start, moved into the current year, is strictly later than the
    // given start limits how far the end date can go.
    val nextSchedule = sortedList.firstOrNull { it.startDate?.withYear(currentYear)?.isAfter(startDate.withYear(currentYear)) == true }?.startDate
    // With no later schedule, the days from the earliest schedule start up to the day before the
    // given start are blocked.
    return if (nextSchedule == null) {
        val firstSchedule = sortedList.first { it.startDate != null }
        listOf(
            Pair(
                firstSchedule.startDate!!.withYear(currentYear),
                startDate.withYear(currentYear).minusDays(1)
            ),
        )
    } else {
        // Otherwise everything before the given start and everything from the next schedule onward
        // is blocked: a June 1 start with the next schedule on September 1 gives Jan 1 to May 31
        // and Sep 1 to Dec 31.
        listOf(
            Pair(
                LocalDate.of(currentYear, 1, 1),
                startDate.withYear(currentYear).minusDays(1)
            ),
            Pair(
                nextSchedule.withYear(currentYear),
                LocalDate.of(currentYear, 12, 31)
            )
        )
    }
}

fun List<AdvancedTouScheduleItem>.checkFullYear(): Boolean {
    // Fixing the year at 2021 makes it 365 days long, which the day-365 test below relies on.
    val scheduleList = this.getUnavailableStartDateList().map {
        Pair(it.first.withYear(2021), it.second.withYear(2021))
    }
    // With no dated schedules, the year is not full.
    val startDate = scheduleList.firstOrNull()?.first ?: return false
    // The list is sorted by start, so this is the range that starts last.
    val endDate = scheduleList.last().second

    return if (startDate.dayOfYear == 1 && endDate.dayOfYear == 365) {
        // Each range must start the day after the previous one ends
        for (index in 0 until scheduleList.lastIndex) {
            if (scheduleList[index].second.plusDays(1) != scheduleList[index + 1].first) {
                return false
            }
        }
        true
    } else false
}

// Check the date is included between startDate and endDate
fun LocalDate.isBetween(startDate: LocalDate, endDate: LocalDate): Boolean {
    return if (startDate.isAfter(endDate)) {
        this == startDate || this == endDate || this.isAfter(endDate) || this.isBefore(startDate)
    }
    else {
        // Both bounds are inclusive.
        this == startDate || this == endDate || (this.isAfter(startDate) && this.isBefore(endDate))
    }
}

fun AdvancedTouOperation.isModifiedFrom(otherOperation: AdvancedTouOperation): Boolean {
    // Operations with different ids are never reported as modified, whatever their fields.
    return (operationId == otherOperation.operationId) &&
            (operation != otherOperation.operation ||
                    startTime != otherOperation.startTime ||
                    endTime != otherOperation.endTime ||
                    daysOfWeek != otherOperation.daysOfWeek)
}

val AdvancedTouOperation.hasAllInfo: Boolean
    get() = operation != null && startTime != null && endTime != null && daysOfWeek.isNotEmpty()

fun List<AdvancedTouOperation>.selectableTouDayList(): List<Int> {
    return TouDay.values().mapNotNull { touDay ->
        val touList = this.filter { touDay in it.daysOfWeek }

        // A day stays selectable while fewer than 10 operations use it, and its num value is
        // returned rather than the enum.
        if (touList.size < 10) touDay.num
        else null
    }
}

fun List<AdvancedTouOperation>.checkFullWeek(): Boolean {
    // Overlapping slots are counted twice, so a total of 672 means full coverage only when
    // isOverlapped is false.
    return this.sumOf {
        val timeRangeList = it.toTimeRangeList()
        timeRangeList.sumOf { range -> range.count() }
    } == 24 * 4 * 7
}

fun List<AdvancedTouOperation>.updateOperationList(type: OperationUpdateType, operation: AdvancedTouOperation): List<AdvancedTouOperation> {
    return when (type) {
        OperationUpdateType.Add -> {
            plus(listOf(operation))
        }
        OperationUpdateType.Edit -> {
            // The edited operation is removed by id and appended, so it moves to the end of the
            // list.
            filter { it.operationId != operation.operationId } + listOf(operation)
        }
        OperationUpdateType.Delete -> {
            // Every operation sharing the id is removed.
            filter { it.operationId != operation.operationId }
        }
    }
}

// First is larger than second
fun Pair<Int, Int>.isAfter(time: Pair<Int, Int>): Boolean {
    // The comparison is strict, so equal times return false, while (9, 30) is after (9, 15).
    return first > time.first || (first == time.first && second > time.second)
}
