/*
 * Toggles selection of the repeat day at index 3, then reports the selected days to the callback.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay

internal class ToggleRepeatDayAt3(
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val repeatList: MutableState<List<RepeatDay>>,
) : () -> Unit {
    override fun invoke() {
        // With fewer than four entries no index matches, so the list is unchanged but the callback
        // still fires.
        repeatList.value = repeatList.value.mapIndexed { index, item ->
            if (index == 3) item.copy(isSelected = !item.isSelected) else item
        }.toMutableList()
        onSelectRepeatDays(repeatList.value.filter { it.isSelected }.map { it.day.code })
    }
}
