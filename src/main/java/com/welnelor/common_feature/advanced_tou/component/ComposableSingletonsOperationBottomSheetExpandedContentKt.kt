/*
 * Stores one composable lambda that shows OperationInfoContent with no arguments.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.Composable

object ComposableSingletonsOperationBottomSheetExpandedContentKt {
  internal val lambda1: @Composable () -> Unit = {
      OperationInfoContent()
    }
}
