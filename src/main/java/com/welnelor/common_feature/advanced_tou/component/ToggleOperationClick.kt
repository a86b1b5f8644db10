/*
 * Builds a click callback that copies the UI state with false in the first three positional fields
 * and the negated operationClick in the fourth.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState
import com.welnelor.common_feature.advanced_tou.time_table.AddOperationUIState

internal fun ToggleOperationClick(
    operationUiState: MutableState<AddOperationUIState>
) = {
    operationUiState.value = operationUiState.value.copy(
        false,
        false,
        false,
        !operationUiState.value.operationClick
    )
    Unit
}
