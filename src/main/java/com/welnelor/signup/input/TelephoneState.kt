/*
 * Holds the telephone input and its validation state, initially empty and Normal.
 */
package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState

data class TelephoneState(
    val telephone: String = "",
    override val validationState: ValidationState = ValidationState.Normal,
) : CommonSignUpInputState
