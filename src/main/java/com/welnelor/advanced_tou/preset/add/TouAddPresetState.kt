/*
 * Immutable state for adding a preset: the site, the entered name, and that name's validation
 * state and error.
 */
package com.welnelor.advanced_tou.preset.add

import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.designlibrary.type.ValidationState

data class TouAddPresetState(

    val siteId: String = "",
    val name: String = "",
    val nameValidationState: ValidationState = ValidationState.Normal,
    val nameError: TouNameError? = null,

    )
