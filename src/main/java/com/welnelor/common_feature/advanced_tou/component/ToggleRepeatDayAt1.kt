/*
 * Flips the selected flag of the repeat day at index 1 in shared Compose state, then reports the
 * codes of all selected days.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay

internal class ToggleRepeatDayAt1(
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val repeatList: MutableState<List<RepeatDay>>,
) : () -> Unit {
    override fun invoke() {
        repeatList.value = repeatList.value.mapIndexed { index, item ->
            if (index == 1) item.copy(isSelected = !item.isSelected) else item
        }.toMutableList()
        // Reads the freshly written list, so the reported codes include this toggle.
        onSelectRepeatDays(repeatList.value.filter { it.isSelected }.map { it.day.code })
    }
}
