/*
 * Immutable state for the email edit screen; the defaults give an idle, empty form with no
 * validation error.
 */
package com.welnelor.mypage.account_settings.account_info

import com.welnelor.design.validation.ValidationState

data class AccountInfoEmailState(
    val isLoading: Boolean = false,
    val inputEmail: String = "",
    val validationState: ValidationState = ValidationState.Normal,
    val validationErrorType: EmailValidationError = EmailValidationError.None,
)
