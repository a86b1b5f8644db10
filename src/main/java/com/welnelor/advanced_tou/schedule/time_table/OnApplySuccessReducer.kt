/*
 * Makes an applied schedule item the new baseline and stores its selectable days. Unlike
 * SetInitInfoReducer, it leaves operationList, the selection and editStatus untouched.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.checkFullWeek
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class OnApplySuccessReducer(
    private val newScheduleItem: AdvancedTouScheduleItem,
    private val selectableDaysOfWeek: List<Int>
) : (SimpleContext<TouScheduleTimeTableState>) -> TouScheduleTimeTableState {
    override fun invoke(
        simpleContext: SimpleContext<TouScheduleTimeTableState>
    ): TouScheduleTimeTableState {
        return simpleContext.state.copy(
            initialScheduleItem = newScheduleItem,
            hasFullOperation = selectableDaysOfWeek.isEmpty() ||
                    newScheduleItem.operationList.checkFullWeek(),
            selectableDaysOfWeek = selectableDaysOfWeek
        )
    }
}
