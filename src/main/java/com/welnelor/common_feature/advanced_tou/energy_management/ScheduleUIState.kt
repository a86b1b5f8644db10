package com.welnelor.common_feature.advanced_tou.energy_management

import java.time.LocalDate

/**
 * One schedule row: isChanged marks an edit not yet saved, isOperating the schedule whose dates
 * cover today.
 */
data class ScheduleUIState(
    val itemId: String = "",
    val scheduleName: String = "",
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val isChanged: Boolean = false,
    val isOperating: Boolean = false,
)
