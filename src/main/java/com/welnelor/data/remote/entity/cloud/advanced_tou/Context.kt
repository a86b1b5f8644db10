/*
 * Holds paging fields that Gson reads from a response's context; any of them may be missing, so
 * each is nullable.
 */
package com.welnelor.data.remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class Context(
    @SerializedName("pageNumber")
    val pageNumber: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("totalCount")
    val totalCount: Int?
)
