/*
 * Draws full-width separator bars as Spacers filled with one solid color. Each one appends
 * fillMaxWidth, a height and a background after the caller's modifier. The gray variants take
 * their color from the current MaterialTheme color scheme, while BottomDivider accepts any color.
 * SettingCommonDivider reuses Gray25Divider as a thin inset line.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Gray25Divider(modifier: Modifier = Modifier, thickness: Dp = 12.dp) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .background(MaterialTheme.colorScheme.gray25)
    )
}
@Composable
fun Gray23Divider(modifier: Modifier = Modifier, thickness: Dp = 12.dp) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .background(MaterialTheme.colorScheme.gray23)
    )
}

@Composable
fun Gray16Divider(modifier: Modifier = Modifier, height: Dp = 12.dp) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(MaterialTheme.colorScheme.gray16)
    )
}

/**
 * The default color is read during composition, so it follows whichever theme is active.
 */
@Composable
fun BottomDivider(modifier: Modifier = Modifier, height: Dp = 16.dp, color: Color = MaterialTheme.colorScheme.gray25) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(color)
    )
}

@Composable
fun SettingCommonDivider() {
    // The padding comes before the height and background that Gray25Divider adds, so the 16 dp on
    // each side stays uncolored and the 1 dp line is 32 dp narrower than its parent.
    Gray25Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        thickness = 1.dp
    )
}
