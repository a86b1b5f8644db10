/*
 * Models a storm cover alerts payload for kotlinx.serialization, reading the event list from the
 * JSON key "stormCoverEvent"; every field is nullable.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StormCoverAlertsResponse(
    @SerialName("stormCoverEvent") val stormCoverEventResponse: List<StormCoverEventResponse>?,
    val stormCoverStatus: Int?,
    val stormCoverActivated: Boolean?
)
