/*
 * Holds one composable content lambda that centres an icon, a heading and a body text in a
 * full-size column, with fixed gaps between them. The caller's PaddingValues are applied before an
 * extra 24dp horizontal inset. Arrangement.Center then places the whole group in the middle of the
 * remaining height. The heading takes the qPrimary colour from the current MaterialTheme colour
 * scheme, while the body passes no colour.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.QTextView

@Suppress("UNUSED")
object `ComposableSingletons$TerminationConfirmScreenKt` {
  /**
   * Kept as a val in an object, so the lambda is created once and reused for each screen that
   * takes it as content.
   */
  internal val lambda_1: @Composable (PaddingValues) -> Unit =
    { paddingValues: PaddingValues ->
      Column(modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues = paddingValues)
          .padding(horizontal = 24.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon sits at the top of the centred group.
        QIcon(icon = QIcons.SaveGlass, size = IconSize.SIZE_72)
        Spacer(modifier = Modifier
            .height(26.dp))
        // The heading is 20sp, larger than the 16sp body, and is the only text given an explicit
        // colour.
        QTextView(text = stringResource(R.string.re_45), fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.qPrimary)
        Spacer(modifier = Modifier
            .height(16.dp))
        // The 24sp line height on 16sp text gives multi-line body text 1.5 line spacing.
        QTextView(text = stringResource(R.string.re_46), fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp)
        // This trailing spacer counts as part of the centred group. The 80dp of empty space at the
        // bottom lifts the visible content 40dp above the true vertical centre.
        Spacer(modifier = Modifier.height(80.dp))
      }
    }
}
