/*
 * Forwards password and social sign-in to CloudRepository and returns its SourceResult. Both
 * sign-in paths yield a Token. Social sign-in and the id-token check both turn null fields into
 * empty strings before calling.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.SocialAuthCheck
import com.welnelor.domain.model.cloud.SocialSignInAccount
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CloudSignInUseCse @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    suspend fun signIn(account: SignInAccount): SourceResult<Token> {
        return cloudRepository.postSignIn(account)
    }

    /**
     * The issuer is sent as the enum's name String. A null idToken or email is sent as an empty
     * string rather than failing here.
     */
    suspend fun socialSignIn(account: SocialSignInAccount): SourceResult<Token> {
        return cloudRepository.postSocialSignIn(
            issuer = account.type.name,
            idToken = account.idToken ?: "",
            email = account.email ?: ""
        )
    }

    /**
     * Unlike socialSignIn, the issuer goes as the enum itself, and only the id token is sent; a
     * null token becomes an empty string.
     */
    suspend fun isSocialIdTokenValid(social: SocialSignInAccount): SourceResult<SocialAuthCheck> {
        val type: SocialAccountType = social.type
        return cloudRepository.getCheckSocialIdToken(
            issuer = type,
            idToken = social.idToken ?: ""
        )
    }
}
