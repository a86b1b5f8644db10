/*
 * Holds preview content for QcText. Two composable lambdas each draw the same greeting six times
 * at 16 sp, stepping the weight from Bold down to Thin. A third lambda hands the second one to
 * QcPreview as its content.
 */
package com.welnelor.designlibrary.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welnelor.designlibrary.test.QcPreview

// Shared sample content for the text previews, one line per font weight.
object ComposableSingletonsTextKt {
    /**
     * The calls are emitted in order, heaviest first. Text and size stay fixed, so weight is the
     * only thing that differs between lines.
     */
    internal val lambda_1: @Composable () -> Unit = {
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Medium)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Normal)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Light)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Thin)
    }

    /**
     * Holds the same six lines as lambda_1 but is a separate lambda, so editing one leaves the
     * other unchanged.
     */
    internal val lambda_2: @Composable () -> Unit = {
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Medium)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Normal)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Light)
        QcText(text = "Hello, Sunvale", fontSize = 16.sp, fontWeight = FontWeight.Thin)
    }

    /**
     * Only lambda_2 is passed here, so edits to lambda_1 do not show up in this preview.
     */
    internal val lambda_3: @Composable () -> Unit = {
        QcPreview(content = lambda_2)
    }
}
