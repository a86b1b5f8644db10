/*
 * Zero-argument callback that asks the view model to save the operation.
 */
package com.welnelor.advanced_tou.preset.time_table

internal class SaveOperationCallback(
    private val viewModel: TouPresetTimeTableViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.saveOperation()
    }
}
