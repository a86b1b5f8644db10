/*
 * Turns the time the picker settles on into an hour and minute pair for the end-time callback,
 * after clearing the shared scrolling flag.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import java.time.LocalTime

class PickerEndTimeListener(
    private val onSelectEndTime: (Pair<Int, Int>) -> Unit,
    private val isPickerInScroll: MutableState<Boolean>
) : (LocalTime) -> Unit {
    /**
     * For example, 00:00 is reported as (24, 0) and 23:30 as (23, 30).
     */
    override fun invoke(selectedTime: LocalTime) {
        // Cleared before the callback, so the flag set by PickerScrollStartListener is already off
        // when the end time is reported.
        isPickerInScroll.value = false
        // Midnight as an end time means the end of the day.
        onSelectEndTime(
            if (selectedTime.hour == 0 && selectedTime.minute == 0) Pair(24, 0)
            else Pair(selectedTime.hour, selectedTime.minute)
        )
    }
}
