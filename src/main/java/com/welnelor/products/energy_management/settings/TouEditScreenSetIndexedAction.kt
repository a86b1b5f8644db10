/*
 * No-argument callback that first hides the action bottom sheet, then passes the selected schedule
 * index and selected action index to setIndexedAction. Both indices are read from their states
 * when it is invoked, so they reflect the latest selections.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenSetIndexedAction(
    private val viewModel: TouEditViewModel,
    private val showBottomSheetAction: MutableState<Boolean>,
    private val selectScheduleIndex: MutableState<Int>,
    private val selectActionIndex: MutableState<Int>
) : Function0<Unit> {
    override inline operator fun invoke() {
        showBottomSheetAction.value = false
        viewModel.setIndexedAction(
            selectScheduleIndex.value,
            selectActionIndex.value
        )
    }
}
