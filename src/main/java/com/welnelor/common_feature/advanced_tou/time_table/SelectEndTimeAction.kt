/*
 * Sends a chosen end time, given as a pair of integers, to onSelectEndTime.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class SelectEndTimeAction(
    private val uiState: TimeTableUIState
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(it: Pair<Int, Int>) {
        uiState.onSelectEndTime(it)
    }
}
