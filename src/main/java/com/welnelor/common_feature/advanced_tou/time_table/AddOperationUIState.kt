/*
 * Holds four click flags for an add-operation form, each false by default.
 */
package com.welnelor.common_feature.advanced_tou.time_table

data class AddOperationUIState(
    val startTimeClick: Boolean = false,
    val endTimeClick: Boolean = false,
    val repeatClick: Boolean = false,
    val operationClick: Boolean = false
)
