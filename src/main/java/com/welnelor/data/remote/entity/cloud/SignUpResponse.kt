/*
 * Sign-up result with a status plus OTP secret and QR fields, each read from its snake_case key.
 */
package com.welnelor.data.remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    val status: String,
    @SerializedName("otp_secret_key")
    val otpSecretKey: String? = null,
    @SerializedName("qr_url")
    val qrUrl: String? = null,
    @SerializedName("qr_image")
    val qrImage: String? = null
)
