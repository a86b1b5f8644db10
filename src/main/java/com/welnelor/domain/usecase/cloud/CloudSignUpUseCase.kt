package com.welnelor.domain.usecase.cloud

import com.welnelor.core.util.TermsVersion
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.SignUpEssentialInfoData
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.model.cloud.SocialAccount
import com.welnelor.domain.model.cloud.SignUpValidation
import com.welnelor.domain.model.cloud.UserValidation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CloudSignUpUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    suspend fun checkSignUpEmailIdValidation(emailId: String): SourceResult<UserValidation> =
        cloudRepository.getUserValidation(emailId)

    /**
     * Forwards to getSignUpPinCodeValidation. The activation code is what the repository call
     * names the PIN.
     */
    suspend fun getSignUpSiteIdAndActivationCodeValidation(
        siteId: String, activationCode: String
    ): SourceResult<SignUpValidation> = cloudRepository.getSignUpPinCodeValidation(
        siteId = siteId, activationCode = activationCode
    )

    /**
     * The homeId is passed to getSignUpSiteIdValidation.
     */
    suspend fun getSignUpHomeIdValidation(homeId: String): SourceResult<SignUpValidation> =
        cloudRepository.getSignUpSiteIdValidation(homeId)

    /**
     * Success body is typed Any, so only success or failure is meaningful to callers.
     */
    suspend fun postCreateAccount(user: SignUpUser): SourceResult<Any> =
        cloudRepository.postJoinUser(user)

    /**
     * The social token is required and non-null here, unlike in sign-in.
     */
    suspend fun postCreateSocialAccount(
        user: SignUpUser, socialAccountType: SocialAccountType, socialToken: String
    ): SourceResult<Any> = cloudRepository.postJoinSocialUser(
        user = user, socialAccountType = socialAccountType, socialToken = socialToken
    )

    /**
     * The checks below reduce the validations above to a Boolean. A failed request counts as
     * taken (duplicated) or invalid.
     */
    suspend fun checkDuplicateID(id: String): Boolean =
        (checkSignUpEmailIdValidation(id) as? SourceResult.Success)?.data?.isValid != true

    suspend fun checkDuplicateEmail(email: String): Boolean =
        (checkSignUpEmailIdValidation(email) as? SourceResult.Success)?.data?.isValid != true

    suspend fun checkDuplicateHomeId(homeId: String): Boolean =
        (getSignUpHomeIdValidation(homeId) as? SourceResult.Success)?.data?.isValid != true

    /**
     * The activation code is checked together with the home (site) id it belongs to.
     */
    suspend fun checkActivationCode(activationCode: String, homeId: String): Boolean =
        (getSignUpSiteIdAndActivationCodeValidation(homeId, activationCode) as? SourceResult.Success)?.data?.isValid == true

    /**
     * Builds the SignUpUser from the typed fields and posts it; true on success.
     */
    suspend fun signUp(
        name: String, id: String, password: String, email: String, countryNum: String, telephone: String,
        homeId: String, activationCode: String, individualUsageAgreement: Boolean, directMarketingAgreement: Boolean
    ): Boolean = postCreateAccount(
        SignUpUser(
            SignUpEssentialInfoData(homeId, id, email, activationCode, password),
            name, countryNum, telephone, individualUsageAgreement, directMarketingAgreement, termsVersion()
        )
    ) is SourceResult.Success

    /**
     * Same as signUp without id and password: the social account's e-mail serves as both id and
     * e-mail, and its type and token travel with the request.
     */
    suspend fun socialSignUp(
        socialAccount: SocialAccount, name: String, countryNum: String, telephone: String,
        homeId: String, activationCode: String, individualUsageAgreement: Boolean, directMarketingAgreement: Boolean
    ): Boolean = postCreateSocialAccount(
        SignUpUser(
            SignUpEssentialInfoData(homeId, socialAccount.email, socialAccount.email, activationCode),
            name, countryNum, telephone, individualUsageAgreement, directMarketingAgreement, termsVersion()
        ),
        socialAccount.socialType, socialAccount.socialToken
    ) is SourceResult.Success

    // Australia and New Zealand have their own terms; every other region gets the EU version.
    private fun termsVersion(): String = when (cloudRepository.location) {
        Region.Australia -> TermsVersion.AuTerms.version
        Region.NewZealand -> TermsVersion.NzTerms.version
        else -> TermsVersion.EuTerms.version
    }
}
