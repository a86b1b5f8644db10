/*
 * Passes the given pair of integers to the view model unchanged as the operation end time.
 */
package com.welnelor.advanced_tou.preset.time_table

import kotlin.Pair

internal class SetOperationEndTimeCallback(
    private val viewModel: TouPresetTimeTableViewModel
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(it: Pair<Int, Int>) {
        viewModel.setOperationEndTime(it)
    }
}
