/*
 * Holds the home ID text together with its shared validation state and a sign-up validation error
 * type.
 */
package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState
import com.welnelor.signup.util.constant.SignUpValidationError

/**
 * Defaults are empty text, Normal and None.
 */
data class HomeIDState(
    val homeId: String = "",
    override val validationState: ValidationState = ValidationState.Normal,
    val validationErrorType: SignUpValidationError = SignUpValidationError.None
) : CommonSignUpInputState
