/*
 * Keeps one composable snackbar lambda in a singleton object, so the same lambda instance is
 * reused instead of being rebuilt.
 */
package com.welnelor.advanced_tou.energy_management

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.welnelor.common_feature.advanced_tou.component.SnackBarType
import com.welnelor.common_feature.advanced_tou.component.TouSnackBar

internal object ComposableSingletonsTouEnergyManagementScreen {
    object TouEnergyManagementScreenKt {
        internal val lambda1: @Composable (data: SnackbarData) -> Unit = {
            TouSnackBar(
                data = it,
                snackBarType = SnackBarType.parseToSnackBarType(it.visuals.actionLabel)
            )
        }
    }
}
