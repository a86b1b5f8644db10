/*
 * Request body for one scheduled operation: its weekdays, its start and end times as strings, and
 * the operation kind.
 */
package com.welnelor.data.remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class OperationRequest(
    @SerializedName("daysOfWeek")
    val daysOfWeek: List<String>,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("operation")
    val operation: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("operationId")
    val operationId: String? = null
)
