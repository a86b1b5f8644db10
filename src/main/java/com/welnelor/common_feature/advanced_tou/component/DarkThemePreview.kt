/*
 * Wraps preview content in a dark setup: it turns on the design library's dark-mode local, then
 * applies a Material 3 dark color scheme.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qBackground

@Composable
fun DarkThemePreview(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        MaterialTheme(
            colorScheme = darkColorScheme(
                background = MaterialTheme.colorScheme.qBackground
            )
        ) {
            content()
        }
    }
}
