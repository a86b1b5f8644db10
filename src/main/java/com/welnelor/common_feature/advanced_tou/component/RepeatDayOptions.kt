/*
 * Lays out the seven repeat-day cells in one evenly weighted row and gives each position of
 * repeatList its own tap handler. Each handler receives the same callback and the same
 * MutableState. Because the cells are drawn from repeatList.value, a write to that state
 * re-renders the row.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay
import com.welnelor.designlibrary.component.Gray25Divider

/**
 * The seven day cells of the repeat row, Sunday first. Tapping a cell flips that day in repeatList
 * and reports the selected day codes.
 */
@Composable
internal fun RepeatDayOptions(
    onSelectRepeatDays: (List<Int>) -> Unit,
    repeatList: MutableState<List<RepeatDay>>,
) {
    // One toggle per position of repeatList, index 0 to 6.
    val toggles: List<() -> Unit> = remember(onSelectRepeatDays, repeatList) {
        // Position 0 uses RepeatDaysSelection and positions 1 to 6 use the numbered toggles. The
        // list is rebuilt only when onSelectRepeatDays or repeatList changes identity.
        listOf(
            RepeatDaysSelection(onSelectRepeatDays, repeatList),
            ToggleRepeatDayAt1(onSelectRepeatDays, repeatList),
            ToggleRepeatDayAt2(onSelectRepeatDays, repeatList),
            ToggleRepeatDayAt3(onSelectRepeatDays, repeatList),
            ToggleRepeatDayAt4(onSelectRepeatDays, repeatList),
            ToggleRepeatDayAt5(onSelectRepeatDays, repeatList),
            ToggleRepeatDayAt6(onSelectRepeatDays, repeatList),
        )
    }
    Column {
        Gray25Divider(thickness = 1.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One cell is drawn per element, so the row follows the length of repeatList. A
            // position past the seven handlers gets an empty lambda, so tapping it does nothing.
            repeatList.value.forEachIndexed { index, item ->
                QcRepeatDay(
                    modifier = Modifier.weight(1f),
                    item = item,
                    onSelect = toggles.getOrElse(index) { {} },
                )
            }
        }
    }
}
