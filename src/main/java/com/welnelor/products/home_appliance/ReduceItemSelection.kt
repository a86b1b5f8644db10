package com.welnelor.products.home_appliance

import androidx.compose.runtime.State
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Callable only inside an Orbit intent, because reduce needs this SimpleSyntax receiver.
 */
internal suspend fun SimpleSyntax<HomeApplianceState, HomeApplianceSideEffect>.reduceItemSelection(
    itemIndex: Int,
    index: Int,
    state: State<HomeApplianceState>
) = reduce(SelectItemReducer(itemIndex, index, state))
