package com.welnelor.common_feature.advanced_tou.util.model

/**
 * One weekday with its selected and enabled flags; new entries default to unselected and enabled.
 */
data class RepeatDay(
    val day: RepeatDayType,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
)
