/*
 * Wraps preview content in a full-size, vertically scrollable column painted with the theme's
 * qBackground. It adds optional 20dp padding and a configurable gap between children, aligned to
 * the start edge.
 */
package com.welnelor.designlibrary.test

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.theme.qBackground

@Composable
fun QcPreview(
    modifier: Modifier = Modifier,
    usePadding: Boolean = true,
    verticalSpace: Dp = 20.dp,
    content: @Composable () -> Unit
) {
    // Background comes before padding in the chain, so the padded margin is also painted
    // qBackground. Scrolling comes before padding too, so the padding scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.qBackground)
            .padding(if (usePadding) 20.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpace),
        horizontalAlignment = Alignment.Start
    ) {
        // Children stack top-down with verticalSpace between each adjacent pair, with no gap
        // before the first or after the last.
        content()
    }
}
