/*
 * Begins adding an operation. It resets the working list to the preset's initial operations,
 * selects a blank operation whose id comes from generateGUID, and sets the status to Adding.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.core.util.generateGUID
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object StartAddingOperationReducer : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(reduce: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        // The reset discards any working list left by an earlier edit, such as one missing an
        // operation removed by StartEditingOperationReducer.
        return reduce.state.copy(
            operationList = reduce.state.initialPresetItem.operationList,
            selectedOperation = AdvancedTouOperation(
                operationId = generateGUID(),
            ),
            editStatus = TimeTableStatus.Adding,
        )
    }
}
