/*
 * Token check reply with a nullable result flag and a nullable issuer, each mapped by key.
 */
package com.welnelor.data.remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SocialTokenCheckResponse(
    @SerializedName("result")
    val result: Boolean?,
    @SerializedName("issuer")
    val issuer: String?
)
