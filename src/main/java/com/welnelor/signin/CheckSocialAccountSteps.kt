/*
 * Checks a social sign-in account and answers with one side effect. A null email fails as unknown,
 * and an empty email counts as unverified. When adding an account, an email already stored locally
 * stops the flow. Otherwise the cloud validation decides: a valid result needs a sign-up, and an
 * invalid one with a matching issuer signs in directly. Any other invalid result means the email
 * is already in use. Each exit reduces state before posting, and errors map 500 and 503 to a
 * server error.
 */
package com.welnelor.signin

import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.SocialAccount
import com.welnelor.domain.model.cloud.SocialSignInAccount
import com.welnelor.domain.remote.SourceResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SignInViewModel.checkSocialAccountSteps(
    syntax: SimpleSyntax<SignInState, SignInSideEffect>,
    social: SocialSignInAccount,
    isAdd: Boolean
) {
    syntax.reduce(SignInCheckSocialAccountReducer1)
    val email = social.email
    if (email == null) {
        syntax.reduce(SignInCheckSocialAccountReducer2)
        syntax.postSideEffect(SignInSideEffect.SignUpFailUnknown)
        return
    }
    if (email.isEmpty()) {
        syntax.reduce(SignInCheckSocialAccountReducer3)
        syntax.postSideEffect(SignInSideEffect.SocialLoginEmailNotVerified)
        return
    }
    if (isAdd) {
        val exists = checkEmailAlreadyInLocal(email)
        if (exists) {
            syntax.reduce(SignInCheckSocialAccountReducer4)
            syntax.postSideEffect(SignInSideEffect.AlreadyInLocal)
            return
        }
    }
    val result = cloudUseCase.getUserValidation(email)
    when (result) {
        is SourceResult.Success -> {
            val validation = result.data
            // A true isValid is treated as the email being unregistered, so a sign-up is offered.
            // The name and idToken must be non-null here, or the !! operators throw.
            if (validation.isValid) {
                syntax.reduce(SignInCheckSocialAccountReducer5)
                syntax.postSideEffect(
                    SignInSideEffect.NeedSocialSignUp(
                        SocialAccount(
                            email = email,
                            name = social.name!!,
                            socialType = social.type,
                            socialToken = social.idToken!!
                        )
                    )
                )
            } else {
                // An existing account registered with the same provider signs in directly
                if (validation.issuer.uppercase() == social.type.name) {
                    signInSocialAccount(social)
                } else {
                    // Reached when the uppercased issuer differs from the social type's enum name,
                    // so the email belongs to another provider.
                    syntax.reduce(SignInCheckSocialAccountReducer6)
                    syntax.postSideEffect(SignInSideEffect.AlreadyUse)
                }
            }
        }

        is SourceResult.Error -> {
            syntax.reduce(CheckSocialAccountReducer7)
            // Only ApiFailed supplies a code. Other exceptions give null and fall through to
            // SignInFail.
            val code = (result.exception as? SourceException.ApiFailed)?.code
            when (code) {
                500,
                503 -> syntax.postSideEffect(SignInSideEffect.SignInServerError)
                else -> syntax.postSideEffect(SignInSideEffect.SignInFail)
            }
        }
    }
}
