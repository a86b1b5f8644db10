/*
 * Zero-argument callback that asks the view model to delete an operation.
 */
package com.welnelor.advanced_tou.preset.time_table

internal class DeleteOperationCallback(
    private val viewModel: TouPresetTimeTableViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteOperation()
    }
}
