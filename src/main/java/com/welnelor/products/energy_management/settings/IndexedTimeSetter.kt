/*
 * Sends a picked time to the view model for the row the shared index holds at call time;
 * LocalTime.toString gives text such as "07:30", adding seconds only when they are nonzero.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState
import java.time.LocalTime

internal class IndexedTimeSetter(
    private val viewModel: TouEditViewModel,
    private val selectScheduleIndex: MutableState<Int>
) : Function1<LocalTime, Unit> {
    override fun invoke(localTime: LocalTime) {
        viewModel.setIndexedTime(
            selectScheduleIndex.value,
            localTime.toString()
        )
    }
}
