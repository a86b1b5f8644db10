/*
 * Describes one timed entry: start and end pairs, the days of the week it covers, an operation
 * string and an id.
 */
package com.welnelor.domain.model.cloud.advanced_tou

data class AdvancedTouOperation(
    val startTime: Pair<Int, Int>? = null,
    val endTime: Pair<Int, Int>? = null,
    val daysOfWeek: List<TouDay> = emptyList(),
    val operation: String? = null,
    val operationId: String = "",
){
    /**
     * Requires both times, at least one day and an operation; operationId is not checked.
     */
    fun isSavable(): Boolean = startTime != null && endTime != null && daysOfWeek.isNotEmpty() && operation != null

    /**
     * True once any of those four fields is set, even while isSavable is still false.
     */
    val hasAnyInfo: Boolean
        get() = startTime != null || endTime != null || daysOfWeek.isNotEmpty() || operation != null
}
