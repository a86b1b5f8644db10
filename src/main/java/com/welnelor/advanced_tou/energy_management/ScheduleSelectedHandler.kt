/*
 * Records the chosen schedule string in the shared schedule view model, then navigates with the
 * route "ScheduleTimeTable".
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.core.navigation.RootNavigation

private class ScheduleSelectedHandler(
    private val scheduleViewModel: TouScheduleSharedViewModel,
    private val qNavigation: RootNavigation,
) : (String) -> Unit {
    /**
     * setSelectedSchedule runs before navigation. Its result only serves as the run receiver and
     * is otherwise ignored.
     */
    override fun invoke(request: String) = scheduleViewModel.setSelectedSchedule(request).run {
        qNavigation.navigateToAdvancedTou("ScheduleTimeTable")
        // The trailing Unit makes invoke return Unit whatever navigateToAdvancedTou returns.
        Unit
    }
}

internal fun onScheduleSelected(
    scheduleViewModel: TouScheduleSharedViewModel,
    qNavigation: RootNavigation,
): (String) -> Unit = ScheduleSelectedHandler(scheduleViewModel, qNavigation)
