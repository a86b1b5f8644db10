/*
 * No-argument callback that sets the action-info bottom sheet flag to true; it never sets the flag
 * back to false.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenShowActionInfo(
    private val showActionInfoBottomSheet: MutableState<Boolean>
) : Function0<Unit> {
    override inline operator fun invoke() {
        showActionInfoBottomSheet.value = true
    }
}
