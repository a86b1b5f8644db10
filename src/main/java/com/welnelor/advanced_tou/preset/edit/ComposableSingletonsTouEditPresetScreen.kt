/*
 * Holds one snackbar content lambda for preset editing: each SnackbarData becomes a TouSnackBar
 * whose type is parsed from the visuals' action label, with a fixed 80.dp argument.
 */
package com.welnelor.advanced_tou.preset.edit

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBar

internal val lambda1: @Composable (SnackbarData) -> Unit =
    {
        TouSnackBar(
            it,
            SnackBarType.parseToSnackBarType(
                it.visuals.actionLabel,
            ),
            80.dp,
        )
    }
