/*
 * Loads a schedule item into the screen. The item becomes both the baseline and the working
 * operation list, any selection is dropped and the status is reset to None. The caller supplies
 * the selectable days, which are stored and also decide hasFullOperation.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.checkFullWeek
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetInitInfoReducer(
    private val scheduleItem: AdvancedTouScheduleItem,
    private val selectableDaysOfWeek: List<Int>
) : (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {

    override fun invoke(
        simpleContext: SimpleContext<TouScheduleTimeTableState>
    ): TouScheduleTimeTableState {
        return simpleContext.state.copy(
            initialScheduleItem = scheduleItem,
            operationList = scheduleItem.operationList,
            selectedOperation = null,
            editStatus = TimeTableStatus.None,
            hasFullOperation = selectableDaysOfWeek.isEmpty() ||
                    scheduleItem.operationList.checkFullWeek(),
            selectableDaysOfWeek = selectableDaysOfWeek
        )
    }

}
