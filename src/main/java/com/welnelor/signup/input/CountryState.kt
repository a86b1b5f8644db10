/*
 * Tracks the selected country as both an index and a code, with validation.
 */
package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState

/**
 * Defaults pair index 0 with an empty code.
 */
data class CountryState(
    val index: Int = 0,
    val code: String = "",
    override val validationState: ValidationState = ValidationState.Normal
) : CommonSignUpInputState
