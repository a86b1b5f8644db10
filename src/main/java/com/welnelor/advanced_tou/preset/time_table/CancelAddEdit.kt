/*
 * Cancels an add or edit. Without a reset it only asks the view to partly expand the bottom sheet;
 * with a reset it restores the saved operations and then hides the sheet.
 */
package com.welnelor.advanced_tou.preset.time_table

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun cancelAddEdit(
    syntax: SimpleSyntax<TouPresetTimeTableState, TouPresetTimeTableSideEffect>,
    isReset: Boolean
) {
    // This path leaves the state untouched, so the operation list and selection still hold the
    // unsaved edits.
    if (!isReset) {
        syntax.postSideEffect(TouPresetTimeTableSideEffect.PartialExpandBottomSheet)

        return
    }

    // Restore the initial operation list before hiding the sheet
    syntax.reduce(CancelAddEditNoneReducer)

    syntax.postSideEffect(TouPresetTimeTableSideEffect.HideBottomSheet)
}
