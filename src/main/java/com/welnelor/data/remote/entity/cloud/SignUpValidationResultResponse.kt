/*
 * Holds the nullable is_valid flag nested in a SignUpValidationResponse result.
 */
package com.welnelor.data.remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SignUpValidationResultResponse(
    @SerializedName("is_valid")
    val isValid: Boolean? = null,
)
