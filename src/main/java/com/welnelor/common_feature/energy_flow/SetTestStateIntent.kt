/*
 * Replaces the entire energy flow state with the given value through Orbit's reduce.
 */
package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<EnergyFlowState, EnergyFlowSideEffect>.setTestStateIntent(
    newState: EnergyFlowState,
) {
    reduce(SetTestStateReducer(newState)::invoke)
}
