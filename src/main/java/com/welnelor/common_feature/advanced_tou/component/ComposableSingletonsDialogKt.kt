/*
 * Holds composable lambdas that each show one dialog, called with no arguments. Each lambda is
 * stored once in a val, so passing it hands over the same object on every recomposition.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.Composable

object ComposableSingletonsDialogKt {
  internal val lambda1: @Composable () -> Unit = {
      LeaveWithoutSavingDialog()
    }

  internal val lambda2: @Composable () -> Unit = {
      EnergyManagementSaveWithNoOperationDialog()
    }

  internal val lambda3: @Composable () -> Unit = {
      PresetCheckFirstDialog()
    }

  internal val lambda4: @Composable () -> Unit = {
      DeletePresetDialog()
    }

  internal val lambda5: @Composable () -> Unit = {
      DeleteScheduleDialog()
    }

  internal val lambda6: @Composable () -> Unit = {
      DeleteOperationDialog()
    }
}
