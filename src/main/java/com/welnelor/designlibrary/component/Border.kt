/*
 * Adds a 1dp rounded outline to a Modifier. The three composable wrappers read their colour from
 * the current MaterialTheme colour scheme, so they can only be called during composition.
 */
package com.welnelor.designlibrary.component

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Stroke width is fixed at 1dp; only the colour and the corner radius vary, and corners default to
 * 12dp.
 */
fun Modifier.roundBorder(
    color: Color,
    cornerRadius: Dp = 12.dp
) = border(
    border = BorderStroke(
        width = 1.dp,
        color = color
    ),
    shape = RoundedCornerShape(cornerRadius)
)

/**
 * Marked composable only because it reads MaterialTheme.colorScheme; otherwise it is roundBorder
 * with that colour.
 */
@Composable
fun Modifier.gray25Border(cornerRadius: Dp = 12.dp) = roundBorder(
    color = MaterialTheme.colorScheme.gray25,
    cornerRadius = cornerRadius
)

@Composable
fun Modifier.gray23Border(cornerRadius: Dp = 12.dp) = roundBorder(
    color = MaterialTheme.colorScheme.gray23,
    cornerRadius = cornerRadius
)

@Composable
fun Modifier.primaryBorder(cornerRadius: Dp = 12.dp) = roundBorder(
    color = MaterialTheme.colorScheme.qPrimary,
    cornerRadius = cornerRadius
)
