/*
 * Converts raw day integers to TouDay values and passes the list to the view model.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.domain.model.cloud.advanced_tou.TouDay

internal class SetOperationDaysCallback(
    private val viewModel: TouPresetTimeTableViewModel
) : (List<Int>) -> Unit {
    override fun invoke(days: List<Int>) {
        // mapNotNull drops any integer for which parseTouDay returns null, so the list passed on
        // may be shorter or empty.
        viewModel.setOperationDayOfWeeks(days.mapNotNull { TouDay.parseTouDay(it) })
    }
}
