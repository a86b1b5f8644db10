/*
 * Immutable state of the name input: its text and validation state.
 */
package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState

data class NameState(
    val name: String = "",
    override val validationState: ValidationState = ValidationState.Normal
) : CommonSignUpInputState
