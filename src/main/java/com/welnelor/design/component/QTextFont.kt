/*
 * Holds one text size and one font weight as a value compared by both fields.
 */
package com.welnelor.design.component

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

internal data class QTextFont(
    val fontSize: TextUnit,
    val fontWeight: FontWeight
)
