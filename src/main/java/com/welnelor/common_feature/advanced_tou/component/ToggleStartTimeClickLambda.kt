/*
 * Flips the start-time click flag in shared Compose state by replacing the held value with an
 * updated copy.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.time_table.AddOperationUIState

internal class ToggleStartTimeClickLambda(
    private val operationUiState: MutableState<AddOperationUIState>,
) : Function0<Unit> {
    override fun invoke() {
        // The inverted startTimeClick is passed as the first positional copy argument, and the
        // next three copy parameters are set to false.
        operationUiState.value = operationUiState.value.copy(
            !operationUiState.value.startTimeClick,
            false,
            false,
            false,
        )
    }
}
