/*
 * Cancels adding or editing an operation and derives the discard flag from the current state.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.runtime.State

internal class CancelEditCallback(
    private val viewModel: TouPresetTimeTableViewModel,
    private val stateDelegate: State<TouPresetTimeTableState>,
) : () -> Unit {
    override fun invoke() {
        // The state is read at each call, so discard is true only when hasChanges is false.
        viewModel.cancelAddEdit(
            !stateDelegate.value.hasChanges
        )
    }
}
