package com.welnelor.design.component

import androidx.compose.ui.graphics.Color

/**
 * Sealed, so every icon is declared in this module; dark-mode fields default to null.
 */
sealed class QIcon(
    val res: Int,
    val darkModeRes: Int? = null,
    val darkModeTintColor: Color? = null
)
