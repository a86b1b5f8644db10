/*
 * Lists one-off energy flow events; its single object signals that storm cover should be shown.
 */
package com.welnelor.common_feature.energy_flow

sealed class EnergyFlowSideEffect {
    data object ShowStormCoverEvent : EnergyFlowSideEffect()
}
