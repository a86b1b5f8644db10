/*
 * Models the one-off outcomes of loading and saving time-of-use and energy policy data, plus a
 * device-not-connected case. Failure cases carry no data, while each success case carries the
 * value that was fetched or saved.
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem

sealed class TouEnergyManagementSideEffect {
    object FetchTouFailed : TouEnergyManagementSideEffect()

    data class FetchTouSuccess(val touItem: AdvancedTouItem) : TouEnergyManagementSideEffect()

    object FetchPresetFailed : TouEnergyManagementSideEffect()

    data class FetchPresetSuccess(val presetList: List<AdvancedTouPresetItem>) : TouEnergyManagementSideEffect()

    object SaveFailed : TouEnergyManagementSideEffect()

    data class SaveSuccess(val touItem: AdvancedTouItem) : TouEnergyManagementSideEffect()

    object SaveEnergyPolicyFailed : TouEnergyManagementSideEffect()

    /**
     * Carries only the saved operation mode, not a time-of-use item.
     */
    data class SaveEnergyPolicySuccess(val operationMode: OperationMode) : TouEnergyManagementSideEffect()

    object DeviceNotConnected : TouEnergyManagementSideEffect()
}
