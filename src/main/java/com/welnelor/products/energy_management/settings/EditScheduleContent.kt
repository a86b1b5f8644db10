/*
 * Renders one lazy-list row per entry in the view model's edit schedule, handing each row its
 * index, its item and a set of callbacks. Callbacks built from shared state holders are remembered
 * per row, while the view-model callbacks are rebuilt on every recomposition of a row.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class EditScheduleContent(
    private val viewModel: TouEditViewModel,
    private val selectScheduleIndex: MutableState<Int>,
    private val showTimePicker: MutableState<Boolean>,
    private val showActionInfoBottomSheet: MutableState<Boolean>,
    private val showBottomSheetAction: MutableState<Boolean>,
    private val showManualBottomSheet: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once, so the row count and each row's item come from the same list
        // reference.
        val editSchedule = viewModel.editSchedule

        scope.items(
            editSchedule.size,
            key = null,
            contentType = TouEditScreenItemContentType(editSchedule)
        ) { index ->
            val item = editSchedule[index]

            // Index is a key, so each row keeps its own callback, rebuilt only when the index or a
            // state holder changes.
            val onTimeClick = remember(
                selectScheduleIndex,
                index,
                showTimePicker
            ) { TouEditScreenOpenTimePicker(index, selectScheduleIndex, showTimePicker) }

            val onActionInfoClick = remember(showActionInfoBottomSheet) {
                TouEditScreenShowActionInfo(showActionInfoBottomSheet)
            }

            val onBottomSheetActionClick = remember(
                selectScheduleIndex,
                index,
                showBottomSheetAction
            ) {
                TouEditScreenOpenActionSheet(index, selectScheduleIndex, showBottomSheetAction)
            }

            val onManualClick = remember(showManualBottomSheet) {
                TouEditScreenShowManualSheet(showManualBottomSheet)
            }

            TouTimeModeItem(
                index,
                item,
                onTimeClick,
                onActionInfoClick,
                onBottomSheetActionClick,
                onManualClick,
                TouEditScreenSetManualPower(viewModel, index),
                TouEditScreenSetDeleteCheck(viewModel, index),
                TouEditScreenSetExpand(viewModel, index),
                TouEditScreenSetManualPowerPlus(viewModel, index)
            )
        }
    }
}
