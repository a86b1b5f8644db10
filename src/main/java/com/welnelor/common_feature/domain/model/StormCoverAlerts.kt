package com.welnelor.common_feature.domain.model

//------------------------------------------------------------------
// BO
//------------------------------------------------------------------
data class StormCoverAlerts(
    val stormCoverEvents: List<StormCoverEvent>,
    val stormCoverStatus: StormCoverStatus,
    val stormCoverIsActivated: Boolean,
)
