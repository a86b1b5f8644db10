/*
 * Draws a field label: 14 sp medium-weight text, colored gray71 unless the caller passes
 * labelColor. The text is pushed right by a 16 dp spacer and followed by 8 dp of space below.
 */
package com.welnelor.designlibrary.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.designlibrary.theme.gray71

@Composable
fun Label(
    modifier: Modifier = Modifier,
    label: String,
    labelColor: Color = MaterialTheme.colorScheme.gray71,
) {
    // The 8 dp bottom padding comes before the caller's modifier, so it stays outermost. For
    // example, a caller's Modifier.padding(bottom = 4.dp) lands inside it, giving 12 dp below the
    // text.
    Column(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A square spacer is used rather than start padding. Its 16 dp height also makes the
            // row at least 16 dp tall, with the text top-aligned beside it.
            Spacer(modifier = Modifier.size(16.dp))
            QcText(
                text = label,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = labelColor
            )
        }
    }
}
