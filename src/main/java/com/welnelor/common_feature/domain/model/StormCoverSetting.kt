package com.welnelor.common_feature.domain.model

import com.welnelor.common_feature.domain.constants.OperationMode

//------------------------------------------------------------------
// BO
//------------------------------------------------------------------
data class StormCoverSetting(
    val operationMode: OperationMode,
    val stormCoverStatus: StormCoverStatus,
    val stormCoverChargeType: StormCoverChargeType,
)
