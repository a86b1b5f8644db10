/*
 * Groups a list of storm cover events with the current status and an activation flag.
 */
package com.welnelor.domain.model.cloud

data class StormCoverAlerts(
    val stormCoverEvents: List<StormCoverEvent>,
    val stormCoverStatus: StormCoverStatus,
    val stormCoverIsActivated: Boolean
)
