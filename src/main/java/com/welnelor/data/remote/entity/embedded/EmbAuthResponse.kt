/*
 * Auth reply holding a token and its "expired_at" time, which stays a raw string.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbAuthResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expired_at")
    val expiredAt: String?
)
