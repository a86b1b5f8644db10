/*
 * Sends the full list of selected repeat days, given as integers, to onSelectRepeatDays.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class SelectRepeatDaysAction(
    private val uiState: TimeTableUIState
) : (List<Int>) -> Unit {
    override fun invoke(it: List<Int>) {
        uiState.onSelectRepeatDays(it)
    }
}
