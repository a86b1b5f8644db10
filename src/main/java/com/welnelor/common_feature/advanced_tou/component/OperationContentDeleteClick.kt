/*
 * Click handler that only sets the shared delete-dialog state to true; other handlers reset it to
 * false.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

/** Opens the delete-operation confirmation dialog. */
internal class OperationContentDeleteClick(
    private val showDeleteOperationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDeleteOperationDialog.value = true
    }
}
