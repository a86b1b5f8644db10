/*
 * Toggles the repeat day at index 6 and passes the codes of every selected day to the callback.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay

internal class ToggleRepeatDayAt6(
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val repeatList: MutableState<List<RepeatDay>>,
) : () -> Unit {
    override fun invoke() {
        repeatList.value = repeatList.value.mapIndexed<RepeatDay, RepeatDay> { index, item ->
            if (index == 6) item.copy(isSelected = !item.isSelected) else item
        }.toMutableList()
        // Called even when nothing is left selected, in which case it receives an empty list.
        onSelectRepeatDays(repeatList.value.filter { it.isSelected }.map { it.day.code })
    }
}
