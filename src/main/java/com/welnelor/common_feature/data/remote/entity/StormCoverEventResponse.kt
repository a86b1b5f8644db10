/*
 * Carries one storm cover event decoded by kotlinx.serialization; every field is nullable, so JSON
 * nulls decode instead of failing.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class StormCoverEventResponse(
    val eventId: String?,
    val eventStartDt: Double?,
    val eventStartDtUtc: Double?,
    val eventEndDt: Double?,
    val eventEndDtUtc: Double?,
    val eventType: String?,
    val stormNotiFlag: Int?,
)
