/*
 * Flips the repeat day at index 4 in the shared list and sends the resulting selection upward as
 * day codes.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay

internal class ToggleRepeatDayAt4(
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val repeatList: MutableState<List<RepeatDay>>,
) : () -> Unit {
    override fun invoke() {
        repeatList.value = repeatList.value.mapIndexed { index, item ->
            if (index == 4) item.copy(isSelected = !item.isSelected) else item
        }.toMutableList()
        // Codes keep list order: if entries 0 and 4 end up selected, the callback gets those two
        // codes in that order.
        onSelectRepeatDays(repeatList.value.filter { it.isSelected }.map { it.day.code })
    }
}
