/*
 * Exposes a composition-local dark-mode flag, false unless a provider supplies another value.
 */
package com.welnelor.designlibrary.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

val LocalDesignDarkMode = compositionLocalOf<Boolean> { false }

@Composable
fun isDesignInDarkMode(): Boolean = LocalDesignDarkMode.current
