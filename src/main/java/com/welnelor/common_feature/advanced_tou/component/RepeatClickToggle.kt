/*
 * Click handler that flips the repeat section open or closed and always closes the start time, end
 * time and operation sections in the same state update.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

import com.welnelor.common_feature.advanced_tou.time_table.AddOperationUIState

internal class RepeatClickToggle(
    private val operationUiState: MutableState<AddOperationUIState>
) : () -> Unit {

    override fun invoke() {
        operationUiState.value = operationUiState.value.copy(
            startTimeClick = false,
            endTimeClick = false,
            repeatClick = !operationUiState.value.repeatClick,
            operationClick = false
        )
    }
}
