/*
 * Starts the time-table screen for a preset: works out which days of the week can still be chosen
 * from its operations, then reduces preset, days and site id into state.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.advanced_tou.selectableTouDayList
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetInitInfoFlow(
    private val presetItem: AdvancedTouPresetItem,
    private val siteId: String
) {
    suspend operator fun invoke(scope: SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) {
        // operationList 기준으로 선택 가능한 요일 목록을 구한다.
        val availableDayOfWeeks = presetItem.operationList.selectableTouDayList()
        // An empty day list here makes InitInfoReducer treat the week as full.
        scope.reduce(
            InitInfoReducer(
                presetItem = presetItem,
                dayOfWeek = availableDayOfWeeks,
                siteId = siteId
            )
        )
    }
}
