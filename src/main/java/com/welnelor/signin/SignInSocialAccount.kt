package com.welnelor.signin

import com.welnelor.domain.model.cloud.SocialSignInAccount
import com.welnelor.domain.remote.SourceResult

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Signs in with the given social account, showing the loading state while the request runs.
internal suspend fun SimpleSyntax<SignInState, SignInSideEffect>.signInWithSocialAccount(
    model: SignInViewModel, social: SocialSignInAccount,
) {
    reduce(SignInStartLoading)
    // On Error, SignInServerError is posted and no token is handled.
    when (val result = model.signInUseCse.socialSignIn(social)) {
        is SourceResult.Success -> model.handleSignInResultToken(result.data)
        is SourceResult.Error -> postSideEffect(SignInSideEffect.SignInServerError)
    }
    // Reached after both the Success and Error branches, so loading clears on either result.
    reduce(SignInStopLoading)
}
