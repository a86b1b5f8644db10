/*
 * Suspending action that shows a success snackbar after an operation is added. It resolves the
 * message from resources, then passes the text and SnackBarType.Success to showTouSnackBarDirect
 * on the given host state.
 */
package com.welnelor.advanced_tou.preset.time_table

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBarMessageType
import com.welnelor.common_feature.advanced_tou.component.showTouSnackBarDirect

private class ShowAddOperationSuccessAction(
    private val snackBarHostState: SnackbarHostState,
    private val context: Context
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The string is looked up through the Context on every invoke, so it follows the resources
        // in effect at that moment.
        val message = context.resources.getString(
            TouSnackBarMessageType.AddOperationSuccess.resource
        )
        snackBarHostState.showTouSnackBarDirect(
            message,
            SnackBarType.Success
        )
    }
}
