/*
 * Builds a click callback that sets the shared dialog flag to true.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

internal fun ShowOperationInfoDialog(
    showOperationInfoDialog: MutableState<Boolean>
): () -> Unit = {
    showOperationInfoDialog.value = true
    Unit
}
