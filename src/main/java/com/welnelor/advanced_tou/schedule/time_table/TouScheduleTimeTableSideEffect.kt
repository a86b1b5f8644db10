/*
 * Events for the time table screen that hide, partly expand or fully expand its bottom sheet, or
 * carry an updated schedule item.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

sealed class TouScheduleTimeTableSideEffect {
    object HideBottomSheet : TouScheduleTimeTableSideEffect()
    object PartialExpandBottomSheet : TouScheduleTimeTableSideEffect()
    object ExpandBottomSheet : TouScheduleTimeTableSideEffect()
    data class TouScheduleUpdated(val scheduleItem: AdvancedTouScheduleItem) : TouScheduleTimeTableSideEffect()
}
