/*
 * Starts a regular sign-up and reports how it ended. It sets the loading flag, then builds a
 * SignUpUser from the current values of the view model's field states and picks a terms version
 * from the region. It suspends on the use case, then clears the loading flag and posts a success
 * or failure side effect.
 */
package com.welnelor.signup.input

import com.welnelor.core.util.TermsVersion
import com.welnelor.domain.constants.Region
import com.welnelor.domain.model.cloud.SignUpEssentialInfoData
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.remote.SourceResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SignUpInputState, SignUpInputSideEffect>.createAccount(
    viewModel: SignUpInputViewModel,
    individualUsageAgreement: Boolean,
    directMarketingAgreement: Boolean
) {
    // Loading is switched on before the suspending request, so the screen shows progress for the
    // whole call.
    reduce {
        state.copy(isLoading = true)
    }

    // Each field state's value is read once, at the moment the request is built, so later edits do
    // not change this request.
    val result = viewModel.signUpUseCase.postCreateAccount(
        user = SignUpUser(
            signUpEssentialInfo = SignUpEssentialInfoData(
                viewModel.homeIdState.value.homeId,
                viewModel.idState.value.id,
                viewModel.emailState.value.email,
                viewModel.activationCodeState.value.activationCode,
                viewModel.passwordState.value.password
            ),
            name = viewModel.nameState.value.name,
            countryCode = viewModel.countryState.value.code,
            phoneNumber = viewModel.telephoneState.value.telephone,
            individualUsageAgreement = individualUsageAgreement,
            directMarketingAgreement = directMarketingAgreement,
            termsVersion = when (viewModel.location) {
                // Australia maps to AuTerms and New Zealand maps to NzTerms. Every other region
                // falls through to EuTerms.
                Region.Australia -> TermsVersion.AuTerms.version
                Region.NewZealand -> TermsVersion.NzTerms.version
                else -> TermsVersion.EuTerms.version
            }
        )
    )

    when (result) {
        is SourceResult.Success -> {
            // The state is reduced before the side effect is posted, so a collector reacting to
            // OnSuccessSignUp already sees isLoading false.
            reduce {
                state.copy(isLoading = false)
            }
            postSideEffect(SignUpInputSideEffect.OnSuccessSignUp)
        }

        is SourceResult.Error -> {
            // Only the OnFailSignUp event is emitted. Nothing from the error result is put into
            // the state or the side effect.
            reduce {
                state.copy(isLoading = false)
            }
            postSideEffect(SignUpInputSideEffect.OnFailSignUp)
        }

        // Any other result leaves the state as it is.
        else -> {}
    }
}
