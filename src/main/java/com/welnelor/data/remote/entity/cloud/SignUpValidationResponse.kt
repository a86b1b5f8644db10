/*
 * Validation reply that nests its is_valid flag inside result; both levels are nullable.
 */
package com.welnelor.data.remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SignUpValidationResponse(
    @SerializedName("status")
    val status: String? = null,
    val result: SignUpValidationResultResponse? = null
)
