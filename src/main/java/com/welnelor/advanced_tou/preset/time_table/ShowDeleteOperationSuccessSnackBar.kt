/*
 * Shows a success-styled snackbar that reports a completed delete.
 */
package com.welnelor.advanced_tou.preset.time_table

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.showTouSnackBarDirect
import com.welnelor.common_feature.advanced_tou.component.TouSnackBarMessageType

suspend fun showDeleteOperationSuccessSnackBar(
    snackBarHostState: SnackbarHostState,
    context: Context
) {
    // Looks up the text through the caller's context, so the message follows that context's locale
    // and configuration.
    val message = context.resources.getString(TouSnackBarMessageType.DeleteOperationSuccess.resource)
    // Passes the resolved string rather than the resource, paired with the Success type so it
    // looks the same as the edit confirmation.
    snackBarHostState.showTouSnackBarDirect(message, SnackBarType.Success)
}
