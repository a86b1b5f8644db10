package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenShowDialogOnSave(
    private val viewModel: TouEditViewModel,
    private val showCheckFirstDialog: MutableState<Boolean>,
    private val showSavedDialog: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Only raises a dialog flag; saveSchedule is not called here. Exactly one of the two flags is
     * set per call.
     */
    override inline operator fun invoke() {
        // A single schedule entry asks for confirmation first; otherwise the saved dialog is shown
        if (viewModel.editSchedule.size == 1) showCheckFirstDialog.value = true
        else showSavedDialog.value = true
    }
}
