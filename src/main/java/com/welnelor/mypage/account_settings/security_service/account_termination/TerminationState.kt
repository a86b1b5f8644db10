/*
 * Holds the termination form's immutable state, which starts idle with empty input and normal
 * validation.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

import com.welnelor.design.validation.ValidationState

data class TerminationState(
    val isLoading: Boolean = false,
    val inputDelete: String = "",
    val inputDeleteValidationState: ValidationState = ValidationState.Normal,
)
