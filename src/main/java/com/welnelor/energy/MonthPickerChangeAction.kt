/*
 * Stores a month picker change given as a pair. The first value goes to the year state and the
 * second goes to the month state.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class MonthPickerChangeAction(
    private val monthPickerYear: MutableState<Int>,
    private val monthPickerMonth: MutableState<Int>,
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(change: Pair<Int, Int>) {
        monthPickerYear.value = change.first
        monthPickerMonth.value = change.second
    }
}
