/*
 * Wraps a Gson-parsed payload of any type T with optional paging context.
 */
package com.welnelor.data.remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class CldAdvancedTouResponse<T>(
    @SerializedName("body")
    val body: T,
    @SerializedName("context")
    val context: Context?,
)
