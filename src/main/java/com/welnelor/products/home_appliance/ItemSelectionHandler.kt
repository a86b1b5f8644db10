package com.welnelor.products.home_appliance

import androidx.compose.runtime.State
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * The invoked Int becomes itemIndex, while index is fixed per handler instance.
 */
private class ItemSelectionHandler(
    private val viewModel: HomeApplianceViewModel,
    private val index: Int,
    private val state: State<HomeApplianceState>
) : (Int) -> Unit by {
    viewModel.intent {
        reduceItemSelection(it, index, state)
    }
}
