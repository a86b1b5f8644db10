/*
 * Carries one nullable datetime string, which Gson maps from the JSON key "datetime".
 */
package com.welnelor.domain.remote

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("datetime")
    val datetime: String?,
)
