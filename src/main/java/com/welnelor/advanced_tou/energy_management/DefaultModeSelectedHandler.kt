/*
 * Turns a selected list index into a default TouOperationMode and applies it to both the energy
 * management view model and the shared schedule view model.
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.domain.constants.TouOperationMode

private class DefaultModeSelectedHandler(
    private val defaultModeList: List<TouOperationMode>,
    private val viewModel: TouEnergyManagementViewModel,
    private val scheduleViewModel: TouScheduleSharedViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // getOrNull makes an out-of-range index a silent no-op: index 3 on a three-item list, or
        // -1, updates nothing.
        defaultModeList.getOrNull(index)?.let {
            // The energy view model is set before the schedule view model, and both get the same
            // mode.
            viewModel.setDefaultOperation(it)
            scheduleViewModel.setDefaultOperation(it)
        }
    }
}

internal fun onDefaultModeSelected(
    defaultModeList: List<TouOperationMode>,
    model: TouEnergyManagementViewModel,
    scheduleViewModel: TouScheduleSharedViewModel,
): (Int) -> Unit = DefaultModeSelectedHandler(defaultModeList, model, scheduleViewModel)
