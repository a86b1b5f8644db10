/*
 * Combines an inverter mode string with a storm cover status and charge type.
 */
package com.welnelor.domain.model.cloud

data class StormCoverSetting(
    val inverterMode: String,
    val stormCoverStatus: StormCoverStatus,
    val stormCoverChargeType: StormCoverChargeType
)
