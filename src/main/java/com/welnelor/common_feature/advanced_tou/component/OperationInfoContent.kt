/*
 * Shows a fixed, scrollable information page built from string resources: a title, then five
 * heading-and-message pairs. A 20 dp gap separates the title from the first pair and each pair
 * from the next. Every text is 14 sp and start-aligned, so only the weight tells them apart:
 * headings are semi-bold and messages are light. The page takes no parameters and keeps no state
 * beyond its scroll position.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.R
import com.welnelor.designlibrary.component.text.QcText

@Composable
fun OperationInfoContent() {
    // The outer Box gets an empty Modifier, so it adds no size or padding and only wraps the
    // column.
    Box(
        modifier = Modifier,
    ) {
        // Padding comes before verticalScroll, so the 16 dp inset stays outside the scrolling area
        // and only the text scrolls; rememberScrollState keeps the offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The page title uses the same style as the headings below it.
            QcText(text = stringResource(R.string.energy_time_of_use),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start)
            // This gap separates the title from the first pair.
            Spacer(modifier = Modifier.height(20.dp))
            // The first pair is a semi-bold heading followed at once by its light message, with no
            // spacer between them.
            QcText(text = stringResource(R.string.operation_h1),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start)
            QcText(text = stringResource(R.string.operation_msg1),
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.height(20.dp))
            QcText(text = stringResource(R.string.operation_h2),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start)
            QcText(text = stringResource(R.string.operation_msg2),
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.height(20.dp))
            QcText(text = stringResource(R.string.operation_h3),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start)
            QcText(text = stringResource(R.string.operation_msg3),
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.height(20.dp))
            QcText(text = stringResource(R.string.operation_h4),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start)
            QcText(text = stringResource(R.string.operation_msg4),
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.height(20.dp))
            QcText(text = stringResource(R.string.operation_h5),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start)
            // No spacer follows the last message, so the column ends on text and the only bottom
            // gap is the 16 dp padding.
            QcText(text = stringResource(R.string.operation_msg5),
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start)
        }
    }
}
