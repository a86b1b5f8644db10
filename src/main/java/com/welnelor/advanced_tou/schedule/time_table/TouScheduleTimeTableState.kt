/*
 * Holds the time table editor's state: the saved schedule item, its operations, the operation
 * being edited with its edit status, and the selectable weekdays.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.isModifiedFrom
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import com.welnelor.domain.model.cloud.advanced_tou.TouDay

data class TouScheduleTimeTableState(
    val initialScheduleItem: AdvancedTouScheduleItem = AdvancedTouScheduleItem(),
    val operationList: List<AdvancedTouOperation> = emptyList(),
    val selectedOperation: AdvancedTouOperation? = null,
    val editStatus: TimeTableStatus = TimeTableStatus.None,

    val hasFullOperation: Boolean = false,
    val selectableDaysOfWeek: List<Int> = TouDay.allNumList
) {
    /**
     * True only when an operation is selected, has any info, and either has no id match in the
     * initial item's operations or differs from that match.
     */
    val hasChanges: Boolean get() {
        selectedOperation ?: return false
        val beforeModified = initialScheduleItem.operationList.firstOrNull { it.operationId == selectedOperation.operationId }
        return (beforeModified == null || beforeModified.isModifiedFrom(selectedOperation))
                && selectedOperation.hasAnyInfo
    }
}
