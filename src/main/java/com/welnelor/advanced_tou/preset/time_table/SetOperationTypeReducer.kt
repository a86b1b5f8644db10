/*
 * Replaces the selected operation in the Orbit state and leaves the operation list and edit status
 * as they were, so a change of type never re-runs the overlap check.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SetOperationTypeReducer(
    private val selectedOperation: AdvancedTouOperation
) : (SimpleContext<TouPresetTimeTableState>) -> TouPresetTimeTableState {
    override fun invoke(reduce: SimpleContext<TouPresetTimeTableState>): TouPresetTimeTableState {
        return reduce.state.copy(
            selectedOperation = selectedOperation,
        )
    }
}
