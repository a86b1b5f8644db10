/*
 * Suspends until the sheet finishes animating to fully expanded; callers must themselves opt in to
 * the experimental Material 3 API.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@ExperimentalMaterial3Api
suspend fun expandBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.expand()
}
