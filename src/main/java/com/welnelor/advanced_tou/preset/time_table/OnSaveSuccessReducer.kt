/*
 * Reducer applied after a save succeeds. It records the given preset as the new baseline in
 * initialPresetItem and stores the selectable days that remain. The state then counts as having a
 * full operation set when no selectable day is left, or else when checkFullWeek holds for the new
 * operation list.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.checkFullWeek
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class OnSaveSuccessReducer(
    private val newPresetItem: AdvancedTouPresetItem,
    private val selectableDaysOfWeek: List<Int>,
    private val newOperationList: List<AdvancedTouOperation>
) :
    (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    /**
     * The operation list and edit status are kept as they are. Because isEmpty() short-circuits,
     * checkFullWeek is not called when no day is left to select.
     */
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState =
        context.state.copy(
            initialPresetItem = newPresetItem,
            hasFullOperation = selectableDaysOfWeek.isEmpty() || newOperationList.checkFullWeek(),
            selectableDaysOfWeek = selectableDaysOfWeek
        )
}
