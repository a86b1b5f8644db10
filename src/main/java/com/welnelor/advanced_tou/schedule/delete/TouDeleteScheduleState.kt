/*
 * Immutable state for picking schedules to delete, holding all schedules, the selected strings and
 * an optional operating ID.
 */
package com.welnelor.advanced_tou.schedule.delete

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

data class TouDeleteScheduleState(
    val scheduleList: List<AdvancedTouScheduleItem> = listOf(),
    val selectedScheduleList: List<String> = listOf(),
    val currentOperatingScheduleId: String? = null
) {
    val isDeletable: Boolean get() = selectedScheduleList.isNotEmpty()
    /**
     * Compares counts only, so two empty lists also report all selected.
     */
    val isAllSelected: Boolean get() = selectedScheduleList.size == scheduleList.size
}
