/*
 * Turns a selected index into an Orbit intent that reduces the state for this handler's fixed
 * position.
 */
package com.welnelor.products.home_appliance

import org.orbitmvi.orbit.syntax.simple.intent

private class ItemSelectionHandler(
    private val viewModel: HomeApplianceViewModel,
    private val index: Int,
) : (Int) -> Unit by {
    viewModel.intent {
        reduceItemSelection(it, index)
    }
}
