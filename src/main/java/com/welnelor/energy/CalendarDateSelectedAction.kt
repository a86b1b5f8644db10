/*
 * Confirms the date chosen in a Material 3 date picker. It closes the calendar bottom sheet, then
 * passes the picked day to the view model as a UTC date-time.
 */
package com.welnelor.energy

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@OptIn(ExperimentalMaterial3Api::class)
internal class CalendarDateSelectedAction(
    private val datePickerState: DatePickerState,
    private val showCalendarBottomSheet: MutableState<Boolean>,
    private val viewModel: EnergyViewModel,
) : () -> Unit {
    override fun invoke() {
        showCalendarBottomSheet.value = false
        // The sheet closes even when no date is selected, but the view model is called only for a
        // non-null selection.
        datePickerState.selectedDateMillis?.let {
            viewModel.setDate(DateTime(it, DateTimeZone.UTC))
        }
    }
}
