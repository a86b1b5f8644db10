/*
 * Outcomes of creating a preset; a successful one carries the created preset's name and id.
 */
package com.welnelor.advanced_tou.preset.add

sealed class TouAddPresetSideEffect {

    data class CreatePresetSuccess(
        val name: String,
        val id: String,
    ) : TouAddPresetSideEffect()

    object CreatePresetFailed : TouAddPresetSideEffect()
}
