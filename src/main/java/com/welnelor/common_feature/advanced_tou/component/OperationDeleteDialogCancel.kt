/*
 * Cancel action for the delete dialog; it only sets that dialog's visibility state to false.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

internal class OperationDeleteDialogCancel(
    private val showDeleteOperationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDeleteOperationDialog.value = false
    }
}
