/*
 * Builds the back action. It pops the screen only when neither view model holds unsaved changes,
 * and otherwise raises a shared flag for the leave-without-saving dialog.
 */
package com.welnelor.advanced_tou.energy_management

import androidx.compose.runtime.MutableState
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.core.navigation.RootNavigation

private class LeaveScreenAction(
    private val scheduleViewModel: TouScheduleSharedViewModel,
    private val viewModel: TouEnergyManagementViewModel,
    private val qNavigation: RootNavigation,
    private val showLeaveWithoutSavingDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both flags must be false to leave. If only the energy view model reports changes, the
        // dialog path is taken.
        if (!scheduleViewModel.hasChanges && !viewModel.hasChanges) {
            // The schedule view model is cleared only on this path, before the back stack is
            // popped.
            scheduleViewModel.clear()
            qNavigation.popBackStack()
        } else {
            // Writing the caller-owned MutableState is the only effect on this path, so no
            // navigation happens here.
            showLeaveWithoutSavingDialog.value = true
        }
    }
}

internal fun onBackClick(
    scheduleViewModel: TouScheduleSharedViewModel,
    model: TouEnergyManagementViewModel,
    qNavigation: RootNavigation,
    showLeaveWithoutSavingDialog: MutableState<Boolean>,
): () -> Unit = LeaveScreenAction(scheduleViewModel, model, qNavigation, showLeaveWithoutSavingDialog)
