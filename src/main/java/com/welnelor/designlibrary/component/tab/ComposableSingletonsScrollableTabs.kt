/*
 * Keeps four composable lambdas as shared instances with private setters. Two draw nothing, one
 * renders a pager page's index as centered text, and one calls QcScrollableTabsPreview. The empty
 * lambdas match a slot that takes a List<TabPosition> and a slot that takes no arguments, so a
 * caller can pass empty content to either.
 */
package com.welnelor.designlibrary.component.tab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Cached composable lambdas used by [QcScrollableTabs] and its preview.
 */
object ComposableSingletonsScrollableTabsKt {
  /**
   * Ignores the TabPosition list it is handed and emits no UI, so whatever slot receives it stays
   * blank.
   */
  internal var lambda_1: @Composable (List<TabPosition>) -> Unit = composableLambdaInstance(
      1037840611, false, @Composable { tabPositions: List<TabPosition> ->
    Unit
  }) as (@Composable (List<TabPosition>) -> Unit)
    private set

  internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(
      -2142987998, false, @Composable {
    Unit
  }) as (@Composable () -> Unit)
    private set

  /**
   * Builds the same page content as the line tabs version: page 3 renders the text "3", centered
   * across a box that fills the page, in the theme's qPrimary color.
   */
  internal var lambda_3: @Composable PagerScope.(Int) -> Unit = composableLambdaInstance(
      1549695406, false, @Composable fun PagerScope.(page: Int) {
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

  internal var lambda_4: @Composable () -> Unit = composableLambdaInstance(
      -1887813201, false, @Composable {
    QcScrollableTabsPreview()
  }) as (@Composable () -> Unit)
    private set
}
