/*
 * Holds three composable lambdas as object properties, so callers share one instance of each
 * instead of building a new lambda on every use. They are a one-dp divider, pager page content
 * that shows its page index as centered text, and a call to QcLineTabsPreview. The setters are
 * private, so only this object can replace them.
 */
package com.welnelor.designlibrary.component.tab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Cached composable lambdas used by [QcLineTabs] and its preview.
 */
object ComposableSingletonsLineTabsKt {
  /**
   * Draws a Gray25Divider one dp thick; it takes no arguments, so a single shared instance can
   * serve every caller.
   */
  internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
      1164599772, false, @Composable {
    Gray25Divider(thickness = 1.dp)
  }) as (@Composable () -> Unit)
    private set

  /**
   * Renders the page index it receives as text, so page 0 shows "0"; fillMaxSize with
   * TextAlign.Center centers the text horizontally across the whole page.
   */
  internal var lambda_2: @Composable PagerScope.(Int) -> Unit = composableLambdaInstance(
      1822308500, false, @Composable fun PagerScope.(page: Int) {
    QcText(
      text = page.toString(),
      modifier = Modifier.fillMaxSize(),
      fontWeight = FontWeight.Medium,
      fontSize = 16.sp,
      textAlign = TextAlign.Center,
      color = MaterialTheme.colorScheme.qPrimary,
    )
  }) as (@Composable PagerScope.(Int) -> Unit)
    private set

  internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(
      -88887211, false, @Composable {
    QcLineTabsPreview()
  }) as (@Composable () -> Unit)
    private set
}
