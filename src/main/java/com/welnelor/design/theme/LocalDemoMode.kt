/*
 * Exposes a composition-scoped demo-mode flag for composables to read.
 */
package com.welnelor.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/**
 * Stays false unless an ancestor provides true.
 */
val LocalDemoMode = compositionLocalOf { false }

@Composable
fun isInDemoMode(): Boolean {
    return LocalDemoMode.current
}
