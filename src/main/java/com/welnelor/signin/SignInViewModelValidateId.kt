package com.welnelor.signin

import com.welnelor.design.validation.ValidationState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SignInState, SignInSideEffect>.validateId(id: String) {
    // Whitespace-only ids count as blank and fail; every call sets Success or Fail.
    if(id.isNotBlank()) {
        reduce { state.copy(idValidation = ValidationState.Success) }
    } else {
        reduce { state.copy(idValidation = ValidationState.Fail) }
    }
}
