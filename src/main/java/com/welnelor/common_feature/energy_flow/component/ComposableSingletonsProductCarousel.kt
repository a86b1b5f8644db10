package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages

// Shared composable lambdas of the product carousel, created once and reused.
object ComposableSingletonsProductCarouselKt {
  // Refresh icon.
  internal var lambda_1: @Composable () -> Unit =
      composableLambdaInstance(
          1844367792,
          false,
          @Composable { QcImage(QcImages.Refresh, size = ImageSize.SIZE_16) }) as @Composable () -> Unit
  // Empty row content.
  internal var lambda_2: @Composable RowScope.() -> Unit =
      composableLambdaInstance(
          5792304,
          false,
          @Composable { _: RowScope ->
          }) as @Composable RowScope.() -> Unit
}
