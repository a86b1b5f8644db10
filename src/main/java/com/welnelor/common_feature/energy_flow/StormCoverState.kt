/*
 * Holds storm cover events, their status and an activation flag; defaults are no events, Disabled
 * and not activated.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.domain.model.StormCoverEvent
import com.welnelor.common_feature.domain.model.StormCoverStatus

data class StormCoverState(
    val events: List<StormCoverEvent> = emptyList(),
    val status: StormCoverStatus = StormCoverStatus.Disabled,
    val isActivated: Boolean = false,
)
