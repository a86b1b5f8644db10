/*
 * Each call sets the wrapped boolean state to true; repeated calls change nothing, and nothing
 * here sets it back to false.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.MutableState

@JvmInline
private value class ShowProductionInfoBottomSheetAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
