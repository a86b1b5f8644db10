/*
 * Immutable sign-in form state: entered id and password, their validation results, and flags;
 * defaults describe an empty, unvalidated, idle form.
 */
package com.welnelor.signin

import com.welnelor.core.base.BaseState
import com.welnelor.design.validation.ValidationState

/**
 * As a data class, each change is a copy() producing a new instance; isLoading overrides the
 * BaseState contract.
 */
data class SignInState(
    override val isLoading : Boolean = false,
    val isDisableLocationServer : Boolean = false,
    val id : String = "",
    val password : String = "",
    val idValidation : ValidationState = ValidationState.Normal,
    val passwordValidation : ValidationState = ValidationState.Normal,
) : BaseState
