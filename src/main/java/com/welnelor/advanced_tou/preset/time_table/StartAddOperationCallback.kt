/*
 * Tells the view model to start adding an operation, then expands the bottom sheet.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartAddOperationCallback(
    private val viewModel: TouPresetTimeTableViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        viewModel.startAddingOperation()
        // expand suspends, so it is launched in the scope; invoke returns before the sheet
        // finishes expanding, but after the view model has started the add.
        scope.launch { bottomSheetState.expand() }
    }
}
