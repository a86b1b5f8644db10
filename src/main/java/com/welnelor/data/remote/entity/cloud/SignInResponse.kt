/*
 * Sign-in result read from snake_case keys; all three fields are nullable, so a missing key
 * arrives as null.
 */
package com.welnelor.data.remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("otp_option")
    val otpOption: String?
)
