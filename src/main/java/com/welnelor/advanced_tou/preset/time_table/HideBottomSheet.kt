/*
 * Suspends until the sheet animates to hidden; the experimental opt-in requirement passes on to
 * callers.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@ExperimentalMaterial3Api
suspend fun hideBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
