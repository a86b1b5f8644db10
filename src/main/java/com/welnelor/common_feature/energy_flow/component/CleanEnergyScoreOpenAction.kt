/*
 * Invoking it sets the shared sheet flag to true, so any composable reading that state shows the
 * sheet.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.MutableState

internal class CleanEnergyScoreOpenAction(private val showCleanEnergyScoreBottomSheet: MutableState<Boolean>) {
    operator fun invoke() {
        showCleanEnergyScoreBottomSheet.value = true
    }
}
