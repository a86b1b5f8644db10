/*
 * Seeds the time table state from a schedule item through a single reduce with SetInitInfoReducer.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.selectableTouDayList
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>.setInitInfoAction(
    scheduleItem: AdvancedTouScheduleItem
) {
    // The selectable days are computed from the item's operation list here, before the reducer
    // runs.
    reduce(
        SetInitInfoReducer(
            scheduleItem,
            scheduleItem.operationList.selectableTouDayList()
        )
    )
}
