/*
 * Gson request body sent as "auth_key" and "auth_secret"; Kotlin requires both values to be
 * non-null.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbAuthRequest(
    @SerializedName("auth_key")
    val authKey: String,
    @SerializedName("auth_secret")
    val authSecret: String
)
