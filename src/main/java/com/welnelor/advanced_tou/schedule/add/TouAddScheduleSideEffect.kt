/*
 * Defines the one event the add-schedule model emits: a finished schedule item to save.
 */
package com.welnelor.advanced_tou.schedule.add

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

sealed class TouAddScheduleSideEffect {
    data class SaveScheduleItem(val scheduleItem: AdvancedTouScheduleItem) : TouAddScheduleSideEffect()
}
