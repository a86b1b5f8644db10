/*
 * Draws the bottom add-operation button as a composable lambda whose label follows the save status
 * and whose click runs AddOperationAction.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnelor.common_feature.R
import com.welnelor.designlibrary.component.button.QcBottomButton

internal class AddOperationButtonContent(
    private val uiState: TimeTableUIState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QcBottomButton(
            buttonText = if (uiState.timeTableStatus == TimeTableStatus.Saving)
                stringResource(R.string.saving)
            else
                stringResource(R.string.btn_add_operation),
            onButtonClick = AddOperationAction(uiState),
            buttonEnable = uiState.isOperationAddEnable,
        )
    }
}
