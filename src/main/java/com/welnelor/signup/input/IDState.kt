/*
 * Holds the entered ID, a separate length-check flag, its validation state and a sign-up error
 * type.
 */
package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState
import com.welnelor.signup.util.constant.SignUpValidationError

/**
 * isIdLengthValid starts false, so an untouched empty ID reads as failing the length check.
 */
data class IDState(
    val id: String = "",
    val isIdLengthValid: Boolean = false,
    override val validationState: ValidationState = ValidationState.Normal,
    val validationErrorType: SignUpValidationError = SignUpValidationError.None
) : CommonSignUpInputState
