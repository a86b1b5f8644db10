/*
 * Converts between dp, text units and pixels using the density of the current composition, so each
 * function must be called from composable code.
 */
package com.welnelor.designlibrary.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

@Composable
fun toPx(value: TextUnit): Float = with(LocalDensity.current) { value.toPx() }

@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
