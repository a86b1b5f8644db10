/*
 * Callback bound to one schedule index: invoking it writes that index into the shared
 * selected-schedule state and then sets the action bottom sheet flag to true.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenOpenActionSheet(
    private val index: Int,
    private val selectScheduleIndex: MutableState<Int>,
    private val showBottomSheetAction: MutableState<Boolean>
) : Function0<Unit> {
    override inline operator fun invoke() {
        selectScheduleIndex.value = index
        showBottomSheetAction.value = true
    }
}
