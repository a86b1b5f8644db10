/*
 * Sends a chosen start time, given as a pair of integers, to onSelectStartTime.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class SelectStartTimeAction(
    private val uiState: TimeTableUIState
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(it: Pair<Int, Int>) {
        uiState.onSelectStartTime(it)
    }
}
