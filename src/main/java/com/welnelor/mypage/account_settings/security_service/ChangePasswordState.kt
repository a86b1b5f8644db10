/*
 * Immutable snapshot of the password-change form, holding the three raw inputs, three
 * password-rule flags, and a validation state for the new and confirm fields.
 */
package com.welnelor.mypage.account_settings.security_service

import com.welnelor.design.validation.ValidationState

/**
 * By default all inputs are empty, every rule flag is false and both fields are in
 * ValidationState.Normal.
 */
data class ChangePasswordState(
    val isLoading: Boolean = false,
    val inputCurrentPassword: String = "",
    val inputPassword: String = "",
    val inputConfirmPassword: String = "",
    val passwordLengthValid: Boolean = false,
    val passwordHasNumberAndLetter: Boolean = false,
    val passwordHasSpecialChar: Boolean = false,
    val passwordValidationState: ValidationState = ValidationState.Normal,
    val confirmPasswordValidationState: ValidationState = ValidationState.Normal
)
