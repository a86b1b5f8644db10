package com.welnelor.signin

import com.welnelor.domain.constants.Region
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Stores the region first, so it stays saved even when the server check fails.
 */
internal suspend fun SignInViewModel.saveLocation(syntax: SimpleSyntax<SignInState, SignInSideEffect>, selectedRegion: Region) {
    syntax.reduce { state.copy(isLoading = true) }

    localUseCase.saveLocationInLocal(selectedRegion)
    val resp = checkServerAvailable()

    // Loading is cleared before branching, so it ends false either way.
    syntax.reduce { state.copy(isLoading = false) }

    if(!resp) {
        syntax.reduce { state.copy(isGoToSignUp = true) }
    }
}
