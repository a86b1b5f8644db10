/*
 * Helpers for time-of-use schedules kept as HH:mm strings. They fill each slot's end time from the
 * next slot's start, choose an hour-aligned default start time from the clock, and parse such
 * strings into LocalTime, with 00:00 and 24:00 as the day's bounds.
 */
package com.welnelor.products.utils

import android.text.TextUtils

import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.domain.model.cloud.TouTimeMode

import java.time.LocalTime

import org.joda.time.DateTime

object TouSettingUtil {
    /**
     * 24:00 is a string-only bound, because LocalTime cannot hold hour 24, so passing it to
     * getTouDefaultLocalTime throws.
     */
    const val MAX_TIME = "24:00"
    const val MIN_TIME = "00:00"


    /**
     * Changes the given items in place and returns the same list. Entries must already be ordered
     * by start, since each end is copied from the following entry. Starts 00:00, 08:00 and 18:00
     * get ends 08:00, 18:00 and 24:00; an empty list comes back unchanged.
     */
    fun addEndTime(scheduleList: List<TouTimeMode>): List<TouTimeMode> {
        scheduleList.apply {
            for (i in indices) {
                if (i == lastIndex) {
                    this[i].endTime = MAX_TIME
                } else {
                    this[i].endTime = this[i + 1].startTime
                }
            }
        }
        return scheduleList
    }

    // Current hour if the minute is at most 30, otherwise the next hour
    val touDefaultTimeString: String get() {
        val minuteString = DateTime.now().format(QDateFormat.TouEmptyTime)
            .split(":")[1].run { if (TextUtils.isDigitsOnly(this)) this else null }
        // A minute part that is not all digits counts as 0. For example, minute 20 keeps the
        // current hour and minute 45 moves to the next hour.
        return if ((minuteString?.toInt() ?: 0) <= 30) {
            DateTime.now().format(
                QDateFormat.TouEmptyTimeHour
            ) + ":00"
        } else {
            DateTime.now().plusHours(1).format(QDateFormat.TouEmptyTimeHour) + ":00"
        }
    }

    /**
     * Any hour or minute that is not all digits becomes 0. A string without a colon throws
     * IndexOutOfBoundsException, and out-of-range values such as 24:00 make LocalTime.of throw;
     * 07:30 gives 07:30.
     */
    fun getTouDefaultLocalTime(time: String): LocalTime {
        val hourString = time.split(":")[0].run {
            if (TextUtils.isDigitsOnly(this)) {
                this
            } else {
                null
            }
        }
        val hour = hourString?.toInt() ?: 0
        val minuteString = time
            .split(":")[1].run {
                if (TextUtils.isDigitsOnly(
                        this
                    )
                ) {
                    this
                } else {
                    null
                }
            }

        val minute = minuteString?.toInt() ?: 0
        return LocalTime.of(hour, minute)
    }
}
