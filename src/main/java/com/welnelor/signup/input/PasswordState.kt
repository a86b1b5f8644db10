/*
 * Immutable snapshot of a password field: its text, three rule flags and the validation state
 * shared through CommonSignUpInputState.
 */
package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState

/**
 * Defaults give an empty field with every rule flag false.
 */
data class PasswordState(
    val password: String = "",
    val isPasswordLengthValid: Boolean = false,
    val isPasswordHasNumberAndLetterValid: Boolean = false,
    val isPasswordHasSpecialCharValid: Boolean = false,
    override val validationState: ValidationState = ValidationState.Normal
) : CommonSignUpInputState
