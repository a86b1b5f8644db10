/*
 * Draws a small text label inside a box with 3dp rounded corners. Both its background and text
 * colours come from the given QcBadgeType, and the preview renders one Primary badge.
 */
package com.welnelor.designlibrary.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview

@Composable
fun QcBadge(
    text: String,
    type: QcBadgeType,
    fontSize: TextUnit = 12.sp
) {
    // Clip comes before background so the fill takes the rounded shape, and padding comes last so
    // it insets the text within the filled area instead of outside it.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(3.dp))
            .background(type.bgColor)
            .padding(
                horizontal = 4.dp,
                vertical = 0.dp
            )
    ) {
        // Weight is always Normal, so callers can change only the text size and, through the type,
        // the colour.
        QcText(
            text = text,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            color = type.fontColor
        )
    }
}

@Preview
@Composable
private fun QcBadgePreview() {
    QcPreview {
        QcBadge("text", QcBadgeType.Primary)
    }
}
