/*
 * Suspending action that hides the given bottom sheet, so it must run inside a coroutine.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.material3.SheetState

private class HideBottomSheetAction(
    private val bottomSheetState: SheetState
) : suspend () -> Unit {
    override suspend fun invoke() {
        bottomSheetState.hide()
    }
}
