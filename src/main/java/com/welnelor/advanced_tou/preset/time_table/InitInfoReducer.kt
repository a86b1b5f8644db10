/*
 * Loads a preset into the time-table state: its operations become the working list, the given
 * selectable days and site id are stored, and whether the week counts as fully covered is derived.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.checkFullWeek
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class InitInfoReducer(
    private val presetItem: AdvancedTouPresetItem,
    private val dayOfWeek: List<Int>,
    private val siteId: String
) : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(context: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        // Any selected operation is dropped and editStatus reset to None, so an add or edit in
        // progress does not survive a reload.
        return context.state.copy(
            siteId = siteId,
            initialPresetItem = presetItem,
            operationList = presetItem.operationList,
            selectedOperation = null,
            selectableDaysOfWeek = dayOfWeek,
            hasFullOperation = if (dayOfWeek.isEmpty()) {
                true // 선택 가능한 요일이 없으면 fullWeek로 본다.
            } else {
                presetItem.operationList.checkFullWeek() // 선택 가능한 요일이 남아 있는 경우 -> operationList로 fullWeek 판별
            },
            editStatus = TimeTableStatus.None,
        )
    }
}
