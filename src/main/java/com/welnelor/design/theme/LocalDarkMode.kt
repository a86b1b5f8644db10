/*
 * Exposes a composition-scoped dark-mode flag for composables to read.
 */
package com.welnelor.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/**
 * Stays false unless an ancestor provides true.
 */
val LocalDarkMode = compositionLocalOf { false }

@Composable
fun isInDarkMode(): Boolean {
    return LocalDarkMode.current
}
