/*
 * Holds one composable content lambda that stacks two text blocks at the top-left of a full-size
 * column. The caller's PaddingValues are applied first, and a fixed 20dp horizontal and 32dp
 * vertical inset is added on top of them. Both texts come from design-module string resources and
 * differ only in font weight.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.QTextView

@Suppress("UNUSED")
object `ComposableSingletons$TerminationAgreementScreenKt` {
  /**
   * Kept as a val in an object, so the lambda is created once and reused. The paddings add up: if
   * the caller passes 56dp of top padding, the first text starts 88dp from the top.
   */
  internal val lambda_1: @Composable (PaddingValues) -> Unit =
    { paddingValues: PaddingValues ->
      Column(modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues = paddingValues)
          .padding(horizontal = 20.dp, vertical = 32.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start) {
        // Both texts use a 16sp font with a 24sp line height, so lines are spaced at 1.5 times the
        // font size. Medium weight sets this first block apart from the Light one below.
        QTextView(text = stringResource(R.string.re_38), fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
            textAlign = TextAlign.Start)
        // A fixed 28dp gap separates the two text blocks.
        Spacer(modifier = Modifier.height(28.dp))
        QTextView(text = stringResource(R.string.re_39), fontSize = 16.sp,
            fontWeight = FontWeight.Light,
            lineHeight = 24.sp,
            textAlign = TextAlign.Start)
      }
    }
}
