package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Init state with the current systemConfig.
 */
internal suspend fun SimpleSyntax<EnergyFlowState, EnergyFlowSideEffect>.initState() {
    // Only systemConfig changes; all other state fields keep their values.
    reduce(InitSystemConfigReducer)
}
