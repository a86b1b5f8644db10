/*
 * Maps each storm cover charge option to a fixed integer code, 0 or 1.
 */
package com.welnelor.domain.model.cloud

enum class StormCoverChargeType(val value: Int) {
    ChargeFromSolar(0),
    ChargeFromSolarAndGrid(1)
}
