/*
 * Maps a selected index to an entry in the supplied operation mode list and sets that mode on the
 * view model.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.domain.constants.TouOperationMode

internal class SetOperationTypeCallback(
    private val touOperationModeList: List<TouOperationMode>,
    private val viewModel: TouPresetTimeTableViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Because getOrNull is used, a negative or out-of-range index does nothing instead of
        // throwing.
        touOperationModeList.getOrNull(index)
            ?.let { viewModel.setOperationType(it) }
    }
}
