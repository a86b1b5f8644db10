package com.welnelor.common_feature.advanced_tou.preset.add

import com.welnelor.common_feature.advanced_tou.util.model.TextFieldState
import com.welnelor.designlibrary.type.ValidationState

/**
 * The preset name field: its text, the edit callbacks and the validation result. Every member has
 * a default, so PresetNameState() is an empty field with no error.
 */
data class PresetNameState(
    override val text: String = "",
    override val onTextChanged: (String) -> Unit = {},
    override val onTextCleared: () -> Unit = {},
    override val validation: ValidationState = ValidationState.Normal,
    override val isMaxCountError: Boolean = false,
    override val isAlreadyExistError: Boolean = false,
    override val isServerError: Boolean = false,
) : TextFieldState
