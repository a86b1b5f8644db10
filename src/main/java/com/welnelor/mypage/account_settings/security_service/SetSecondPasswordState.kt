/*
 * Immutable form state for a password and its confirmation: the raw inputs, three rule flags and
 * one validation state per field, all defaulting to empty and unchecked.
 */
package com.welnelor.mypage.account_settings.security_service

import com.welnelor.core.base.BaseState
import com.welnelor.design.validation.ValidationState

data class SetSecondPasswordState(
    override val isLoading: Boolean = false,
    val inputPassword: String = "",
    val inputConfirmPassword: String = "",
    val passwordLengthValid: Boolean = false,
    val passwordHasNumberAndLetter: Boolean = false,
    val passwordHasSpecialChar: Boolean = false,

    val passwordValidationState: ValidationState = ValidationState.Normal,
    val confirmPasswordValidationState: ValidationState = ValidationState.Normal,

    ) : BaseState
