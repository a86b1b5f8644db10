/*
 * Builds the expanded operation bottom sheet from TimeTableUIState by reading the selected
 * operation's fields and sending each edit back to uiState through small action objects. Cancel
 * goes through OperationSheetBackAction, which shares the leave-with-changes flag with the dialog
 * actions, and save and delete pass uiState's own handlers straight through.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import com.welnelor.common_feature.advanced_tou.component.OperationBottomSheetExpandedContent

internal class OperationSheetContent(
    private val uiState: TimeTableUIState,
    private val showLeaveWithChangesDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OperationBottomSheetExpandedContent(
            // Content alpha derived from the bottom sheet offset
            modifier = Modifier.alpha(1900 / (uiState.bottomSheetOffset * 6)),
            type = uiState.touType,
            status = uiState.timeTableStatus,
            startTime = uiState.selectedOperation?.startTime,
            onSelectStartTime = SelectStartTimeAction(uiState),
            endTime = uiState.selectedOperation?.endTime,
            onSelectEndTime = SelectEndTimeAction(uiState),
            selectedRepeatDays = uiState.selectedOperation?.repeatDays ?: emptyList(),
            onSelectRepeatDays = SelectRepeatDaysAction(uiState),
            operationTypeList = uiState.operationTypeList,
            selectedOperationTypeIndex = uiState.selectedOperation?.selectedOperationTypeIndex,
            onSelectOperationType = SelectOperationTypeAction(uiState),
            isSaveEnable = uiState.isSaveEnable,
            onClickCancel = OperationSheetBackAction(uiState, showLeaveWithChangesDialog),
            onClickSave = uiState.onClickSaveOperation,
            onClickDelete = uiState.onClickDeleteOperation
        )
    }
}
