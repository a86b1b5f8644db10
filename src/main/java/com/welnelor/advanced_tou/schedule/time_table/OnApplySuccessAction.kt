/*
 * Finishes an applied change. It stores the new schedule item and its selectable days, posts the
 * item to the UI as TouScheduleUpdated, then clears the edit status through the viewmodel. A
 * delete clears at once, while a save first shows Saved for two seconds.
 */
package com.welnelor.advanced_tou.schedule.time_table

import com.welnelor.advanced_tou.selectableTouDayList
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

import kotlinx.coroutines.delay

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class OnApplySuccessAction(
    private val newScheduleItem: AdvancedTouScheduleItem,
    private val viewModel: TouScheduleTimeTableViewModel,
    private val isDeleting: Boolean
) : suspend (SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>) -> Unit {
    override suspend fun invoke(
        simpleSyntax: SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>
    ) {
        // The days are computed once and handed to the reducer, so selectableDaysOfWeek and
        // hasFullOperation both come from the new item's list.
        val selectableDatOfWeeks = newScheduleItem.operationList.selectableTouDayList()
        simpleSyntax.reduce(
            OnApplySuccessReducer(
                newScheduleItem = newScheduleItem,
                selectableDaysOfWeek = selectableDatOfWeeks
            )
        )
        simpleSyntax.postSideEffect(TouScheduleTimeTableSideEffect.TouScheduleUpdated(newScheduleItem))
        viewModel.isCleared = false
        // Deletes skip the Saved step entirely.
        if (isDeleting) {
            viewModel.clearEditStatus()
        } else {
            simpleSyntax.reduce(OnApplySuccessSavedReducer)
            // This suspends the intent for 2000 ms, so the Saved status stays visible before the
            // clear.
            delay(2000)
            viewModel.clearEditStatus()
        }
    }
}
