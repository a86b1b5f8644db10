package com.welnelor.advanced_tou.energy_management

import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.OperationMode

/**
 * The storm cover switch of the energy management screen. Switching it on selects the storm cover
 * mode, switching it off the first mode offered for the system; both view models receive the
 * same mode, as with OperationModeSelectedHandler.
 */
private class StormCoverToggleHandler(
    private val viewModel: TouEnergyManagementViewModel,
    private val scheduleViewModel: TouScheduleSharedViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        val operationMode = if (isOn) {
            OperationMode.StormCover
        } else {
            OperationMode.getList(CommonConfig.systemConfig).firstOrNull() ?: return
        }
        viewModel.setOperationMode(operationMode)
        scheduleViewModel.setOperationMode(operationMode)
    }
}

internal fun onStormCoverToggle(
    model: TouEnergyManagementViewModel,
    scheduleViewModel: TouScheduleSharedViewModel,
): (Boolean) -> Unit = StormCoverToggleHandler(model, scheduleViewModel)
