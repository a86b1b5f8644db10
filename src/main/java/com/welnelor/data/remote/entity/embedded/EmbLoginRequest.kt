/*
 * Login request body that Gson writes as a single "password" JSON field.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbLoginRequest(
    @SerializedName("password")
    val password: String
)
