/*
 * Confirm action: runs onClickDelete first, then hides the dialog; if onClickDelete throws, the
 * flag stays true.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

internal class OperationDeleteConfirm(
    private val onClickDelete: () -> Unit,
    private val showDeleteOperationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onClickDelete()
        showDeleteOperationDialog.value = false
    }
}
