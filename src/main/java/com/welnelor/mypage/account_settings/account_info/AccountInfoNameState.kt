/*
 * State for the name edit screen; unlike the email state, it has no separate validation error
 * type.
 */
package com.welnelor.mypage.account_settings.account_info

import com.welnelor.design.validation.ValidationState

data class AccountInfoNameState(
    val isLoading: Boolean = false,
    val inputName: String = "",
    val nameValidationState: ValidationState = ValidationState.Normal,
)
