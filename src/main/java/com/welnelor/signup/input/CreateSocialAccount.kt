/*
 * Starts a sign-up through a social account, following the same loading, request and side-effect
 * sequence as the regular sign-up. It builds the essential info without a password. The social
 * account's e-mail fills both the id and e-mail slots. The request also carries the social type
 * and token from the SocialAccount.
 */
package com.welnelor.signup.input

import com.welnelor.core.util.TermsVersion
import com.welnelor.domain.constants.Region
import com.welnelor.domain.model.cloud.SignUpEssentialInfoData
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.model.cloud.SocialAccount
import com.welnelor.domain.remote.SourceResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SignUpInputState, SignUpInputSideEffect>.createSocialAccount(
    viewModel: SignUpInputViewModel,
    socialAccount: SocialAccount,
    individualUsageAgreement: Boolean,
    directMarketingAgreement: Boolean
) {
    // Loading is set before the request suspends, and it is cleared only on Success or Error.
    reduce {
        state.copy(isLoading = true)
    }

    // For example, when socialAccount.email is empty, the typed e-mail is sent as both id and
    // e-mail. A non-empty social e-mail overrides the typed one in both places.
    val result = viewModel.signUpUseCase.postCreateSocialAccount(
        user = SignUpUser(
            // The social account's e-mail serves as both id and e-mail; the typed e-mail is the fallback.
            signUpEssentialInfo = SignUpEssentialInfoData(
                viewModel.homeIdState.value.homeId,
                if (socialAccount.email.isEmpty()) viewModel.emailState.value.email else socialAccount.email,
                if (socialAccount.email.isEmpty()) viewModel.emailState.value.email else socialAccount.email,
                viewModel.activationCodeState.value.activationCode
            ),
            name = viewModel.nameState.value.name,
            countryCode = viewModel.countryState.value.code,
            phoneNumber = viewModel.telephoneState.value.telephone,
            individualUsageAgreement = individualUsageAgreement,
            directMarketingAgreement = directMarketingAgreement,
            termsVersion = when (viewModel.location) {
                // The region-to-terms mapping matches the regular sign-up: Australia, New Zealand,
                // and EuTerms for everything else.
                Region.Australia -> TermsVersion.AuTerms.version
                Region.NewZealand -> TermsVersion.NzTerms.version
                else -> TermsVersion.EuTerms.version
            }
        ),
        socialAccountType = socialAccount.socialType,
        socialToken = socialAccount.socialToken
    )

    when (result) {
        is SourceResult.Success -> {
            // The flag is cleared before OnSuccessSignUp is posted, so observers never see a
            // success event while still loading.
            reduce {
                state.copy(isLoading = false)
            }
            postSideEffect(SignUpInputSideEffect.OnSuccessSignUp)
        }

        is SourceResult.Error -> {
            // A failure only clears loading and emits OnFailSignUp. The entered field values stay
            // as they were, so the user can retry.
            reduce {
                state.copy(isLoading = false)
            }
            postSideEffect(SignUpInputSideEffect.OnFailSignUp)
        }

        // Any other result leaves the state as it is.
        else -> {}
    }
}
