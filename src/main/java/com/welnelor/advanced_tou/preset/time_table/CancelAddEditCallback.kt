package com.welnelor.advanced_tou.preset.time_table

private class CancelAddEditCallback(
    private val viewModel: TouPresetTimeTableViewModel
) : (Boolean) -> Unit {
    override fun invoke(discard: Boolean) {
        // The caller decides whether edits are discarded; the flag passes through unchanged.
        viewModel.cancelAddEdit(discard)
    }
}
