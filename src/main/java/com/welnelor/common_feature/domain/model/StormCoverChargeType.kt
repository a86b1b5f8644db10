/*
 * Lists the storm cover charge sources, each paired with a fixed integer value.
 */
package com.welnelor.common_feature.domain.model

enum class StormCoverChargeType(val value: Int) {
    ChargeFromSolar(0),
    ChargeFromSolarAndGrid(1),
}
