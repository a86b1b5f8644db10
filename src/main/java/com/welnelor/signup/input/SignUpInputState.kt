/*
 * Immutable sign-up input state whose only property is the isLoading flag that BaseState declares.
 */
package com.welnelor.signup.input

import com.welnelor.core.base.BaseState

data class SignUpInputState(
    override val isLoading: Boolean = false
) : BaseState
