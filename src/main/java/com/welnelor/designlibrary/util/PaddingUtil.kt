/*
 * Modifier extension that pads start, end and bottom equally and leaves the top unpadded.
 */
package com.welnelor.designlibrary.util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.paddingExceptTop(value: Dp) = this.padding(start = value, end = value, bottom = value)
