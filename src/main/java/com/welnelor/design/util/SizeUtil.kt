package com.welnelor.design.util

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeUtil {

    /**
     * Get full size without the StatusBar Size value and the size value of the passed Composable
     */
    @Composable
    fun fullHeightWithoutStatusBar(context: Context, configuration: Configuration, componentDp: Dp): Dp {

        // getIdentifier returns 0 if the platform dimen is absent, and getDimensionPixelSize then
        // throws.
        val statusBarHeight = context.resources.let {
            it.getDimensionPixelSize(it.getIdentifier("status_bar_height", "dimen", "android")).pxToDp()
        }

        // Example: 800dp screen, 56dp component and 24dp status bar give 720dp.
        return (configuration.screenHeightDp.dp - componentDp - statusBarHeight)
    }
}
