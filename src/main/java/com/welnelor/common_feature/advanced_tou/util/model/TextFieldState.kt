/*
 * Describes what a text field needs from its owner: current text, change and clear callbacks, a
 * validation state and three error flags.
 */
package com.welnelor.common_feature.advanced_tou.util.model

import com.welnelor.designlibrary.type.ValidationState

interface TextFieldState {
    val text: String
    val onTextChanged: (String) -> Unit
    val onTextCleared: () -> Unit
    val validation: ValidationState
    val isAlreadyExistError: Boolean
    val isMaxCountError: Boolean
    val isServerError: Boolean
}
