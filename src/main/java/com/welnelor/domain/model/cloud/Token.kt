/*
 * Value holding an access token; refresh token and OTP option are optional.
 */
package com.welnelor.domain.model.cloud

data class Token(
    val accessToken: String,
    val refreshToken: String = "",
    val otpOption: String = ""
)
