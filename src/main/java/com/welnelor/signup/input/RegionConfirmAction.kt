/*
 * Callable that hands the pending region index to a callback, then hides the sheet.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class RegionConfirmAction(
    private val regionIndex: MutableState<Int>,
    private val onRegionSelected: (Int) -> Unit,
    private val hide: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        // The index is read at confirm time, so the latest stored value is sent.
        onRegionSelected(regionIndex.value)
        hide()
    }
}
