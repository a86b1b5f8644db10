/*
 * Converts a sign-in response into a Token, turning each absent access token, refresh token or OTP
 * option into an empty string rather than null.
 */
package com.welnelor.data.remote.mapper.cloud

import com.welnelor.data.remote.entity.cloud.SignInResponse
import com.welnelor.domain.model.cloud.Token

/**
 * SignIn 도메인 매퍼 클래스
 */
object SignInMapper {

    /*
    * Token 변환
    */
    fun getToken(response: SignInResponse): Token {
        return Token(
                accessToken = response.accessToken ?: "",
                refreshToken = response.refreshToken ?: "",
                otpOption = response.otpOption ?: ""
        )
    }

}
