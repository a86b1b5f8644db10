/*
 * Toggles the repeat day at index 5, writes the new list back to shared state and reports the
 * selected codes.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay

internal class ToggleRepeatDayAt5(
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val repeatList: MutableState<List<RepeatDay>>,
) : () -> Unit {
    override fun invoke() {
        // Every other entry is reused unchanged; only the matching one is copied with isSelected
        // inverted.
        repeatList.value = repeatList.value.mapIndexed { index, item ->
            if (index == 5) item.copy(isSelected = !item.isSelected) else item
        }.toMutableList()
        onSelectRepeatDays(repeatList.value.filter { it.isSelected }.map { it.day.code })
    }
}
