/*
 * Holds the screen state for editing a preset's time table: the site, the preset as first loaded,
 * its operations, the operation being edited and related flags. hasChanges matches the selected
 * operation to the loaded preset by operationId.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.isModifiedFrom
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.model.cloud.advanced_tou.TouDay

data class TouPresetTimeTableState(
    val siteId: String = "",
    val initialPresetItem: AdvancedTouPresetItem = AdvancedTouPresetItem(),
    val operationList: List<AdvancedTouOperation> = emptyList(),
    val selectedOperation: AdvancedTouOperation? = null,
    val editStatus: TimeTableStatus = TimeTableStatus.None,
    val hasFullOperation: Boolean = false,
    val selectableDaysOfWeek: List<Int> = TouDay.allNumList,
) {
    // True when the selected operation is new or differs from its initial version and carries any info.
    val hasChanges
        get() = selectedOperation?.let { operation ->
            val initialOperation = initialPresetItem.operationList.find { it.operationId == operation.operationId }
            // An operation with no match by operationId in the loaded preset counts as new, so it
            // is treated as modified.
            val isModifiedFromInitial = initialOperation?.isModifiedFrom(operation) ?: true
            // A modified operation with no info still reports no changes.
            isModifiedFromInitial && operation.hasAnyInfo
        } ?: false
}
