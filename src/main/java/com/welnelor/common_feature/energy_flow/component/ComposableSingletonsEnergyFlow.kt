/*
 * Holds two composable lambdas that build the production information bottom sheet of the energy
 * flow screen. lambda_1 supplies the text content, and lambda_2 wraps that content in a
 * BottomSheetContainer, so callers show the whole sheet by invoking lambda_2.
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

// Shared composable lambdas of the energy flow screen, created once and reused.
object ComposableSingletonsEnergyFlowKt {
  // Production information text shown inside the bottom sheet.
  internal var lambda_1: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(
          1152174783,
          false,
          @Composable { _: ColumnScope ->
            QcText(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(R.string.home_production_information_txt),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                lineHeight =  22.sp,
                textAlign =  TextAlign.Start,
                color =  MaterialTheme.colorScheme.gray71
            )
          }) as @Composable ColumnScope.() -> Unit
  /**
   * The full production information bottom sheet, built from lambda_1.
   */
  internal var lambda_2: @Composable () -> Unit =
      composableLambdaInstance(
          -1366154037,
          false,
          @Composable {
            // lambda_1 is read each time this lambda runs, not when the object is initialised, so
            // reassigning that var changes the sheet's content; 0.5f is passed through unchanged
            // as the container's first argument.
            BottomSheetContainer(
                0.5f,
                content = lambda_1
            )
          }) as @Composable () -> Unit
}
