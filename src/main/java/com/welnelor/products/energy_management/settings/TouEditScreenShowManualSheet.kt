/*
 * No-argument callback that sets the manual bottom sheet flag to true; it never sets the flag back
 * to false.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenShowManualSheet(
    private val showManualBottomSheet: MutableState<Boolean>
) : Function0<Unit> {
    override inline operator fun invoke() {
        showManualBottomSheet.value = true
    }
}
