/*
 * Snackbar content lambda that renders each snackbar through TouSnackBar.
 */
package com.welnelor.advanced_tou.preset.add

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBar

val touAddPresetSnackBar: @Composable (SnackbarData) -> Unit =
    {
        TouSnackBar(
            it,
            SnackBarType.parseToSnackBarType(it.visuals.actionLabel),
        )
    }
