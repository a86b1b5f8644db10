/*
 * Holds a default operation string and a list of schedule entries, both empty by default.
 */
package com.welnelor.domain.model.cloud.advanced_tou

data class AdvancedTouItem(
    val defaultOperation: String? = null,
    val scheduleList: List<AdvancedTouScheduleItem> = emptyList(),
)
