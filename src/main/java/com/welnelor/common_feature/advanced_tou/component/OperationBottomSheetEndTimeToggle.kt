package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

import com.welnelor.common_feature.advanced_tou.time_table.AddOperationUIState

// Toggles the end time picker and collapses the others
internal fun MutableState<AddOperationUIState>.OperationBottomSheetEndTimeToggle(): () -> Unit = {
    this@OperationBottomSheetEndTimeToggle.value = value
        .copy(false, value.endTimeClick.not(), false, false)
}
