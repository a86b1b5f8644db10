/*
 * Shows an optional error string under a field in the theme's qError color at 14 sp. It is inset
 * 16 dp on each side and 6 dp from above, and spans the full width.
 */
package com.welnelor.designlibrary.component.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.designlibrary.theme.qError

/**
 * A null message becomes an empty string via orEmpty, so QcText is still called and its padding
 * still takes part in the layout.
 */
@Composable
fun ErrorMessage(message: String?) {
    // Error message
    QcText(
        modifier = Modifier
            .padding(start = 16.dp, top = 6.dp, end = 16.dp)
            .fillMaxWidth(),
        text = message.orEmpty(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.qError,
    )
}
