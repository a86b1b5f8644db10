/*
 * Suspends while animating the list to editSchedule's last index, which is -1 when the list is
 * empty.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.foundation.lazy.LazyListState

suspend fun touEditScreenScrollToLast(
    listState: LazyListState,
    viewModel: TouEditViewModel
) = listState.animateScrollToItem(viewModel.editSchedule.lastIndex)
