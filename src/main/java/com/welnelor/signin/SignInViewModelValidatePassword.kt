package com.welnelor.signin

import com.welnelor.design.validation.ValidationState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SignInState, SignInSideEffect>.validatePassword(password: String) {
    // Whitespace-only passwords fail too; only presence is checked, not length or content.
    if(password.isNotBlank()) {
        reduce { state.copy(passwordValidation = ValidationState.Success) }
    } else {
        reduce { state.copy(passwordValidation = ValidationState.Fail) }
    }
}
