/*
 * Copies the chosen mode's code onto the selected operation and stores it through
 * SetOperationTypeReducer. It returns early when no operation is selected.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.domain.constants.TouOperationMode
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetOperationTypeSyntax(
    private val operation: TouOperationMode?,
) : suspend (SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) -> Unit {
    override suspend operator fun invoke(syntax: SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>) {
        // A null mode writes a null code, clearing the old one rather than keeping it.
        val newOperation = syntax.state.selectedOperation
            ?.copy(operation = operation?.code) ?: return
        syntax.reduce(SetOperationTypeReducer(newOperation))
    }
}
