package com.welnelor.common_feature.domain.model

import com.welnelor.common_feature.domain.constants.RealtimeNetworkType

/**
 * Readings are null when absent, except generatorPower, which defaults to 0.0.
 */
data class CldRealtimeMonitoring(
    val pvPower: Double? = null,
    val gridPower: Double? = null,
    val batteryPower: Double? = null,
    val loadPower: Double? = null,
    val batterySOC: Double? = null,
    val networkType: RealtimeNetworkType? = null,
    val operationMode: String? = null,
    val offGrid: Boolean = false,        // to indicate if grid is connected or not
    val gridFault: Boolean = false,      // to indicate if grid fault is detected
    val generatorPower: Double? = 0.0,
)
