/*
 * Builds the save action, which passes the shared schedule view model's siteTouItem to
 * TouEnergyManagementViewModel.save.
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel

private class SaveScheduleAction(
    private val viewModel: TouEnergyManagementViewModel,
    private val scheduleViewModel: TouScheduleSharedViewModel,
) : () -> Unit {
    override fun invoke() {
        // siteTouItem is read when the action runs, not when it is built, so the save uses the
        // schedule's current value.
        viewModel.save(scheduleViewModel.siteTouItem)
    }
}

internal fun onSaveClick(
    model: TouEnergyManagementViewModel,
    scheduleViewModel: TouScheduleSharedViewModel,
): () -> Unit = SaveScheduleAction(model, scheduleViewModel)
