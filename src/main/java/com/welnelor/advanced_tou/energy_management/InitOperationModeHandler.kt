/*
 * Wraps the shared schedule view model in an OperationMode callback that forwards each received
 * mode to setInitOperationMode without filtering it.
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.domain.constants.OperationMode

private class InitOperationModeHandler(
    private val scheduleViewModel: TouScheduleSharedViewModel,
) : (OperationMode) -> Unit {
    override fun invoke(operationMode: OperationMode) {
        // Only the schedule view model is updated here; TouEnergyManagementViewModel is left
        // unchanged.
        scheduleViewModel.setInitOperationMode(operationMode)
    }
}

/** The callback TouEnergyManagementScreen gives getConfiguration. */
internal fun scheduleConfigurationHandler(scheduleViewModel: TouScheduleSharedViewModel): (OperationMode) -> Unit =
    InitOperationModeHandler(scheduleViewModel)
