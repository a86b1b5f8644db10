/*
 * Maps a selected list index to an OperationMode and applies that mode to both the energy
 * management view model and the shared schedule view model.
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.domain.constants.OperationMode

private class OperationModeSelectedHandler(
    private val operationModeList: List<OperationMode>,
    private val viewModel: TouEnergyManagementViewModel,
    private val scheduleViewModel: TouScheduleSharedViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside the list, such as 5 on a two-item list, returns null and changes
        // nothing.
        operationModeList.getOrNull(index)?.let {
            // The same mode reaches both view models, energy first, and neither is set when the
            // lookup fails.
            viewModel.setOperationMode(it)
            scheduleViewModel.setOperationMode(it)
        }
    }
}

internal fun onOperationModeSelected(
    operationModeList: List<OperationMode>,
    model: TouEnergyManagementViewModel,
    scheduleViewModel: TouScheduleSharedViewModel,
): (Int) -> Unit = OperationModeSelectedHandler(operationModeList, model, scheduleViewModel)
