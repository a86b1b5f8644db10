/*
 * Keeps one reusable composable lambda that draws the battery settings description as light,
 * start-aligned 16 sp text with a 24 sp line height, padded 16 dp horizontally and 20 dp
 * vertically. The lambda is built once when the object initializes, and the field holds that one
 * instance. Its single function-typed parameter is ignored, so whatever callback a caller passes
 * has no effect on the output.
 */
package com.welnelor.products.energy_storage.battery.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R
import com.welnelor.design.component.QTextView

/**
 * The text comes from a string resource, so it is resolved against the current locale
 * configuration.
 */
object ComposableSingletonsBatterySettingsScreenKt {
  // Shared description text shown by the battery settings screen
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function3<Function0<Unit>, Composer, Int, Unit> =
    composableLambdaInstance(
      -99802090, false,
      @Composable { _: () -> Unit ->
        QTextView(
          modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp),
          text = stringResource(R.string.ess_txt_1),
          fontSize = 16.sp,
          fontWeight = FontWeight.Light,
          lineHeight = 24.sp,
          textAlign = TextAlign.Start,
        )
      }
    ) as Function3<Function0<Unit>, Composer, Int, Unit>
}
