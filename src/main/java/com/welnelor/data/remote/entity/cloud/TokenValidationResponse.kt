/*
 * Reply carrying one nullable flag read from the is_valid_users key.
 */
package com.welnelor.data.remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class TokenValidationResponse(
    @SerializedName("is_valid_users")
    val isValidUsers: Boolean?
)
