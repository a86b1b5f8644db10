/*
 * Dismiss handler for the delete dialog; it sets the shared visibility state to false.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

internal class OperationDeleteDialogDismiss(
    private val showDeleteOperationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDeleteOperationDialog.value = false
    }
}
