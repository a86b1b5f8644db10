/*
 * Holds one stored composable that renders the single letter A as QcText at 16 sp with medium font
 * weight.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welnelor.designlibrary.component.text.QcText

internal object ComposableSingletonsListButtonKt7 {
    val lambda_6: @Composable () -> Unit = {
        QcText(
            text = "A",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
