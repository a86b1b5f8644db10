/*
 * Two composables lay out text rows for an event bottom sheet: a plain title-and-description row
 * and a tinted "Check Point" row. Each stacks two QTextView calls in a full-width Column padded
 * 20dp horizontally and ends with a 1dp Gray25Divider, so stacked rows share one look and
 * separator. The caller's modifier reaches only the outermost container.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier comes first, so fillMaxWidth and the padding are added after it. Vertical
 * spacing comes only from the text paddings: 20dp above the title, 8dp between, 20dp below.
 */
@Composable
fun CommonEventBottomSheetRow(title: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        QTextView(
            modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
            text = title,
            fontSize  = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // With fillMaxWidth and TextAlign.Start, a long description wraps from the left edge
        // across the whole padded width.
        QTextView(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .fillMaxWidth(),
            text = description,
            fontSize  = 14.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Start
        )
        // The divider sits inside the padded Column, so it is inset 20dp on each side rather than
        // running edge to edge.
        Gray25Divider(thickness = 1.dp)
    }
}

@Composable
fun CommonEventBottomSheetCheckPointRow(description: String, modifier: Modifier = Modifier) {
    // The 5% qPrimary tint is on the outer Box, outside the Column's padding, so it fills the full
    // row width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.05f)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading text is fixed here; only the description varies per call.
            QTextView(
                modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
                text = "Check Point",
                fontSize  = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.qPrimary
            )
            QTextView(
                modifier = Modifier.padding(bottom = 20.dp),
                text = description,
                fontSize  = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Gray25Divider(thickness = 1.dp)
        }
    }
}
