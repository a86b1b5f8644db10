/*
 * Immutable UI state for the storm cover screen. It holds the events, status, switch position,
 * charge source and operation mode.
 */
package com.welnelor.products.ac_storm_cover

import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.core.base.BaseState
import com.welnelor.domain.model.cloud.StormCoverChargeType
import com.welnelor.domain.model.cloud.StormCoverEvent
import com.welnelor.domain.model.cloud.StormCoverStatus

/**
 * The defaults set the status to Enabled but the switch to unchecked, because nothing here links
 * the two fields. The operation mode stays null until a value is given. isLoading fulfils
 * BaseState.
 */
data class ACStormCoverState constructor(
    val stormCoverEvents: List<StormCoverEvent> = emptyList(),
    val stormCoverStatus: StormCoverStatus = StormCoverStatus.Enabled,
    val isSwitchChecked: Boolean = false,
    val stormCoverChargeType: StormCoverChargeType = StormCoverChargeType.ChargeFromSolar,
    val operationMode: OperationMode? = null,
    override val isLoading: Boolean = false,
) : BaseState
