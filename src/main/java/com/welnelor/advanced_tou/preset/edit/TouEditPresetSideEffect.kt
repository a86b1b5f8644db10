/*
 * Outcomes of saving or deleting a preset; only a successful save carries a value, the saved name.
 */
package com.welnelor.advanced_tou.preset.edit

sealed class TouEditPresetSideEffect {

    data class SavePresetSuccess(val name: String) : TouEditPresetSideEffect()

    object SavePresetFailed : TouEditPresetSideEffect()

    object DeletePresetFailed : TouEditPresetSideEffect()

    object DeletePresetSuccess : TouEditPresetSideEffect()
}
