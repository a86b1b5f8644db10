/*
 * Request body whose useName property is sent under the username key.
 */
package com.welnelor.data.remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SocialSignInRequest(
    @SerializedName("username")
    val useName: String
)
