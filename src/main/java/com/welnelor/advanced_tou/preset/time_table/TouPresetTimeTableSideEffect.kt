/*
 * Defines one-off events for the preset time table screen: three bottom sheet states, and the
 * success or failure of deleting, adding or editing an operation.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem

sealed class TouPresetTimeTableSideEffect {
    object HideBottomSheet : TouPresetTimeTableSideEffect()

    object PartialExpandBottomSheet : TouPresetTimeTableSideEffect()

    object ExpandBottomSheet : TouPresetTimeTableSideEffect()

    /**
     * Success variants are data classes that carry a preset item, while each matching failure is
     * an object with no payload.
     */
    data class DeleteOperationSuccess(val presetItem: AdvancedTouPresetItem) : TouPresetTimeTableSideEffect()

    object DeleteOperationFailed : TouPresetTimeTableSideEffect()

    data class AddOperationSuccess(val presetItem: AdvancedTouPresetItem) : TouPresetTimeTableSideEffect()

    object AddOperationFailed : TouPresetTimeTableSideEffect()

    data class EditOperationSuccess(val presetItem: AdvancedTouPresetItem) : TouPresetTimeTableSideEffect()

    object EditOperationFailed : TouPresetTimeTableSideEffect()
}
