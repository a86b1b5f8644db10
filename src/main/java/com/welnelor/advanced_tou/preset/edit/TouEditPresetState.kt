/*
 * Editing state for a preset, holding the stored name beside the edited one.
 */
package com.welnelor.advanced_tou.preset.edit

import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.designlibrary.type.ValidationState

data class TouEditPresetState(

    val siteId: String = "",
    val presetId: String = "",
    val currentName: String = "",
    val name: String = "",
    val nameValidationState: ValidationState = ValidationState.Normal,
    val nameError: TouNameError? = null,
) {
    /**
     * True only for a changed name that passed validation; an unchanged valid name stays false.
     */
    val isSavable: Boolean
        get() =
            currentName != name
                    && nameValidationState == ValidationState.Success
}
