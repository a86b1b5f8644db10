/*
 * Passes the given string to the view model to start editing an operation.
 */
package com.welnelor.advanced_tou.preset.time_table

internal class StartEditOperationCallback(
    private val viewModel: TouPresetTimeTableViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.startEditingOperation(it)
    }
}
