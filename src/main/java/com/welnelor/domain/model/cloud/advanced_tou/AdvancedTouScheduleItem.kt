/*
 * A named schedule with optional start and end dates, both null by default, and its own list of
 * operations.
 */
package com.welnelor.domain.model.cloud.advanced_tou

import java.time.LocalDate

data class AdvancedTouScheduleItem(
    val id:String = "",
    val scheduleName:String = "",
    val startDate: LocalDate? = null,
    val endDate:LocalDate? = null,
    val operationList: List<AdvancedTouOperation> = emptyList(),
)
