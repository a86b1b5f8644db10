/*
 * Sends the ids of the operations to delete as a JSON array under the key ids.
 */
package com.welnelor.data.remote.entity.cloud.advanced_tou

import com.google.gson.annotations.SerializedName

data class OperationDeleteRequest(
    @SerializedName("ids")
    val operationIdList: List<String>
)
