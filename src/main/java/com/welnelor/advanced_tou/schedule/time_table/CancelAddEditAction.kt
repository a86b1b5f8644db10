/*
 * Handles leaving the add/edit sheet. Without reset, it only asks the UI to partly expand the
 * bottom sheet and leaves state alone. With reset, it rolls edits back through
 * CancelAddEditReducer and then hides the sheet.
 */
package com.welnelor.advanced_tou.schedule.time_table

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CancelAddEditAction(
    private val isReset: Boolean
) : suspend (SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>) -> Unit {
    override suspend fun invoke(
        simpleSyntax: SimpleSyntax<TouScheduleTimeTableState, TouScheduleTimeTableSideEffect>
    ) {
        if (!isReset) {
            simpleSyntax.postSideEffect(TouScheduleTimeTableSideEffect.PartialExpandBottomSheet)
        } else {
            // The rollback runs before the hide is posted, so the state is already restored when
            // the sheet closes.
            simpleSyntax.reduce(CancelAddEditReducer)
            simpleSyntax.postSideEffect(TouScheduleTimeTableSideEffect.HideBottomSheet)
        }

    }

}
