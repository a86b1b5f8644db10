package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.SignUpUser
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
}
