/*
 * Applies a selection by handing Orbit's reduce a SelectItemReducer built from the chosen item
 * index and the fixed index.
 */
package com.welnelor.products.home_appliance

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HomeApplianceState, HomeApplianceSideEffect>.reduceItemSelection(
    itemIndex: Int,
    index: Int,
) = reduce(SelectItemReducer(itemIndex, index))
