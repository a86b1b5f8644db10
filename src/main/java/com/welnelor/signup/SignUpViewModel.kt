/*
 * Keeps sign-up choices between steps: two optional consent flags and the chosen social account,
 * set through the update methods and read back by callers.
 */
package com.welnelor.signup

import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.model.cloud.SocialAccount
import com.welnelor.domain.usecase.cloud.CloudSignUpUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val signUpUseCase: CloudSignUpUseCase,
) : BaseViewModel() {

    private var individualUsageAgreement = false
    private var directMarketingAgreement = false
    /**
     * Reading this before updateSocialAccount has run throws UninitializedPropertyAccessException.
     */
    lateinit var socialAccount: SocialAccount
        private set

    /**
     * Built fresh on each read, with individual usage first and direct marketing second; both stay
     * false until updateOptionalAgreement is called.
     */
    val optionalAgreement get() = Pair(individualUsageAgreement, directMarketingAgreement)

    fun updateOptionalAgreement(
        individual: Boolean,
        marketing: Boolean
    ) {
        individualUsageAgreement = individual
        directMarketingAgreement = marketing
    }

    fun updateSocialAccount(
        accountInfo: SocialAccount
    ) {
        socialAccount = accountInfo
    }


}
