/*
 * Forwards the caller's discard flag unchanged to the view model's cancelAddEdit.
 */
package com.welnelor.advanced_tou.preset.time_table

internal class CancelAddEditCallback(
    private val viewModel: TouPresetTimeTableViewModel
) : (Boolean) -> Unit {
    override fun invoke(discard: Boolean) {
        viewModel.cancelAddEdit(discard)
    }
}
