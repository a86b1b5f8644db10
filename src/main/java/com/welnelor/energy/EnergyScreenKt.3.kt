package com.welnelor.energy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnelor.design.component.gray25

// Thin gray line that fills the available height, for separating items in a row.
@Composable
fun HorizontalGray25Divider(width: Dp = 1.dp) {
    // The width argument sets the line's thickness. The line takes the parent's maximum height, so
    // the parent must bound its height or the line stretches to all available space.
    Box(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.gray25),
    )
}

// Thin gray line that fills the available width, for separating items in a column.
@Composable
fun VerticalGray25Divider(height: Dp = 1.dp) {
    // The height argument sets the line's thickness, and the color follows the current
    // MaterialTheme.
    Box(
        modifier = Modifier
            .height(height)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.gray25),
    )
}
