/*
 * Dismiss handler for the operation info dialog; it sets that dialog's visibility state to false.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

internal class OperationInfoDialogDismiss(
    private val showOperationInfoDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showOperationInfoDialog.value = false
    }
}
