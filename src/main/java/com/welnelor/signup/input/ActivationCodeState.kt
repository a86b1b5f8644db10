package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState
import com.welnelor.signup.util.constant.SignUpValidationError

/**
 * A data class representing the state of an activation code input in a sign-up flow.
 *
 * This class extends the state management mechanism for common sign-up input states by holding
 * the activation code, validation state, and any validation errors specific to the activation code field.
 *
 * @property activationCode The activation code entered by the user. Defaults to an empty string.
 * @property validationState The current validation state of the activation code input field.
 *           Defaults to [ValidationState.Normal].
 * @property validationErrorType The specific validation error related to the activation code input field.
 *           Defaults to [SignUpValidationError.None].
 */
data class ActivationCodeState(
    val activationCode: String = "",
    override val validationState: ValidationState = ValidationState.Normal,
    val validationErrorType: SignUpValidationError = SignUpValidationError.None
) : CommonSignUpInputState
