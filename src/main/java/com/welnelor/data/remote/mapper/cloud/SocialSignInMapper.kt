/*
 * Checks a social token response against an expected issuer.
 */
package com.welnelor.data.remote.mapper.cloud

import com.welnelor.data.remote.entity.cloud.SocialTokenCheckResponse
import com.welnelor.domain.model.cloud.SocialAuthCheck

object SocialSignInMapper {

    fun getSocialAuthCheck(response: SocialTokenCheckResponse, issuer:String): SocialAuthCheck {
        val isIssuer = (response.issuer == issuer)
        // Passes only if the flag is true and the issuers match; a null flag counts as false.
        return SocialAuthCheck(
                result = ((response.result ?: false) && (response.issuer == issuer)),
                isIssuer = isIssuer
        )
    }

}
