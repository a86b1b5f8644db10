package com.welnelor.advanced_tou.preset.time_table

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBar

/**
 * Holding the lambda in an object creates it once, so every recomposition passes the same snackbar
 * content instance.
 */
internal object ComposableSingletonsTouPresetTimeTableScreenKt {
    // Snackbar host content: the snackbar type is derived from the action label
    internal val lambda_1: (@Composable (SnackbarData) -> Unit) = {
        TouSnackBar(
            data = it,
            snackBarType = SnackBarType.parseToSnackBarType(it.visuals.actionLabel),
        )
    }
}
