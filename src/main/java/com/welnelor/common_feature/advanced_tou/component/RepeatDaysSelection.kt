/*
 * Click handler that toggles only the first entry of the repeat-day list and writes the new list
 * back to the shared state. It then reports the codes of every selected day.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay

internal class RepeatDaysSelection(
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val repeatList: MutableState<List<RepeatDay>>
) : () -> Unit {

    override fun invoke() {
        repeatList.value = repeatList.value.mapIndexed { index, repeat ->
            if (index == 0) {
                repeat.copy(isSelected = !repeat.isSelected)
            } else
                repeat
        }.toMutableList()

        onSelectRepeatDays(repeatList.value.filter { it.isSelected }.map { it.day.code })
    }
}
