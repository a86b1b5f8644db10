/*
 * Immutable form state whose defaults give an empty, unvalidated form with no ID result; each of
 * the three text inputs carries its own validation state.
 */
package com.welnelor.findaccount

import com.welnelor.design.validation.ValidationState

data class FindAccountState(
    val isLoading: Boolean = false,
    val emailForID: String = "",
    val emailForIDValidationState: ValidationState = ValidationState.Normal,
    val idResult: String? = null,
    val idForPassword: String = "",
    val idForPasswordValidationState: ValidationState = ValidationState.Normal,
    val emailForPassword: String = "",
    val emailForPasswordValidationState: ValidationState = ValidationState.Normal,
)
