/*
 * Immutable value for one schedule: id, name, an optional start and end date, and two boolean
 * flags.
 */
package com.welnelor.common_feature.advanced_tou.schedule.delete

import java.time.LocalDate

/**
 * Every field has a default, so ScheduleState() is valid; change a field with copy, for example
 * copy(isChecked = true).
 */
data class ScheduleState(
    val scheduleId: String = "",
    val scheduleName: String = "",
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val isChecked: Boolean = false,
    val isCurrentOperating: Boolean = false
)
