/*
 * Holds one operation's editable fields, where a null time or type index means nothing chosen yet.
 */
package com.welnelor.common_feature.advanced_tou.time_table

data class OperationState(
    val operationId: String = "",
    val startTime: Pair<Int, Int>? = null,
    val endTime: Pair<Int, Int>? = null,
    val repeatDays: List<Int> = listOf(),
    val selectedOperationTypeIndex: Int? = null,
)
