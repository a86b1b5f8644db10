/*
 * Holds the composable lambdas of the today production card: a small title label, two copies of a
 * short text, and an information bottom sheet. lambda_3 wraps lambda_2's text in a
 * BottomSheetContainer, the same way the energy flow sheet is built. Every text here uses a light
 * font weight and the gray71 colour from the Material colour scheme.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.R
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray71

// Shared composable lambdas of the today production card, created once and reused.
object ComposableSingletonsTodayProductionKt {
  /**
   * Small title label for the card, using the today_production string.
   */
  internal var lambda_1: @Composable () -> Unit =
      composableLambdaInstance(
          1800823459,
          false,
          @Composable {
            // Text is 10sp, light and start-aligned with no padding, so any spacing around the
            // label has to come from the layout that places it.
            QcText(
                text = stringResource(R.string.today_production),
                fontSize = 10.sp,
                color =  MaterialTheme.colorScheme.gray71,
                fontWeight = FontWeight.Light,
                textAlign =  TextAlign.Start
            )
          }) as @Composable () -> Unit
  // Today production information text shown inside the bottom sheet.
  internal var lambda_2: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(
          -1470740139,
          false,
          @Composable { _: ColumnScope ->
            QcText(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(R.string.home_today_production_information_txt),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                lineHeight =  22.sp,
                textAlign =  TextAlign.Start,
                color =  MaterialTheme.colorScheme.gray71
            )
          }) as @Composable ColumnScope.() -> Unit
  /**
   * The full today production information bottom sheet.
   */
  internal var lambda_3: @Composable () -> Unit =
      composableLambdaInstance(
          1017915745,
          false,
          @Composable {
            // As in the energy flow sheet, lambda_2 is looked up when this runs, so the container
            // shows whatever that var holds at composition time; the 0.5f first argument is passed
            // as is.
            BottomSheetContainer(
                0.5f,
                content = lambda_2
            )
          }) as @Composable () -> Unit
  /**
   * Short 10sp light gray text from the re_36 string; no textAlign is given, so the alignment is
   * QcText's default.
   */
  internal var lambda_4: @Composable () -> Unit =
      composableLambdaInstance(
          -1783241005,
          false,
          @Composable {
            QcText(
                text = stringResource(R.string.re_36),
                fontSize = 10.sp,
                fontWeight = FontWeight.Light,
                color =  MaterialTheme.colorScheme.gray71
            )
          }) as @Composable () -> Unit
  /**
   * Same text and style as lambda_4 but a separate instance, so editing one leaves the other
   * unchanged.
   */
  internal var lambda_5: @Composable () -> Unit =
      composableLambdaInstance(
          952588139,
          false,
          @Composable {
            QcText(
                text = stringResource(R.string.re_36),
                fontSize = 10.sp,
                fontWeight = FontWeight.Light,
                color =  MaterialTheme.colorScheme.gray71
            )
          }) as @Composable () -> Unit
}
