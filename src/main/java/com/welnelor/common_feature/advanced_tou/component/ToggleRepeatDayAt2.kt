/*
 * Invoked as a plain function, this toggles the repeat day at index 2 and hands the selected day
 * codes to the caller.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay

internal class ToggleRepeatDayAt2(
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val repeatList: MutableState<List<RepeatDay>>,
) : () -> Unit {
    override fun invoke() {
        // Assigning a new list to value, rather than editing entries in place, is what lets
        // Compose readers see the change.
        repeatList.value = repeatList.value.mapIndexed { index, item ->
            if (index == 2) item.copy(isSelected = !item.isSelected) else item
        }.toMutableList()
        onSelectRepeatDays(repeatList.value.filter { it.isSelected }.map { it.day.code })
    }
}
