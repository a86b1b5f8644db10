/*
 * Provides two reusable composable lambdas for the time table screen. The first draws a 28 by 4 dp
 * bar with 8 dp vertical padding and 3 dp corners, so it is nearly pill-shaped, filled with the
 * theme's gray23 color. The second renders TimeTableScreenPreview.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.theme.gray23

/**
 * Static composable lambdas of the time table screen: the drag handle bar and the preview content.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda1`: @Composable () -> Unit = {
    Box(
        modifier =
            Modifier
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .size(width = 28.dp, height = 4.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(MaterialTheme.colorScheme.gray23),
    )
}

/**
 * Wraps the preview call so it fits any no-argument composable slot.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda2`: @Composable () -> Unit = {
    TimeTableScreenPreview()
}
