/*
 * Hides the sheet the same way as hideBottomSheet, but opts in locally, so callers need no
 * experimental annotation.
 */
package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hidePresetBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
