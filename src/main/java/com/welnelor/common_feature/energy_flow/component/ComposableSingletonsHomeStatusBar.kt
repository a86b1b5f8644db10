package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages

// Shared composable lambdas of the home status bar, created once and reused.
object ComposableSingletonsHomeStatusBarKt {
  // Notification icon.
  internal var lambda_1: @Composable () -> Unit =
      composableLambdaInstance(
          260268070,
          false,
          @Composable { QcImage(QcImages.Notification,
              size = ImageSize.SIZE_24) }) as @Composable () -> Unit
}
