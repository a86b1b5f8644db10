/*
 * Same fields as OperationRequest, parsed from the server. Each is nullable because Gson leaves
 * any absent key as null, so callers must check every field.
 */
package com.welnelor.data.remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class OperationResponse(
    @SerializedName("daysOfWeek")
    val daysOfWeek: List<String>?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("operation")
    val operation: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("operationId")
    val operationId: String?,
)
