/*
 * Three composables draw text with the same font family and a fixed 0.2.sp letter spacing on top
 * of Material3 Text. QText takes its size and weight from a QTextStyle. QTextView takes size,
 * weight and line height directly, and also gives control over platform font padding, overflow,
 * line limits and layout callbacks. QCountTextView converts the size to pixels and resolves a
 * platform typeface for the requested weight.
 */
package com.welnelor.design.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.welnelor.design.util.toPx

@Composable
fun QText(
    modifier: Modifier = Modifier,
    text: String, style: QTextStyle, textAlign: TextAlign = TextAlign.Center,
    color: Color = MaterialTheme.colorScheme.gray71
) {
    // Line height is set equal to the font size, so a style with 14.sp gets a 14.sp line height
    // with no extra leading.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = style.fontSize,
        fontWeight = style.fontWeight,
        fontFamily = pretendardFontFamily,
        letterSpacing = 0.2.sp,
        textAlign = textAlign,
        lineHeight = style.fontSize
    )
}

@Composable
fun QTextView(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit? = null,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = MaterialTheme.colorScheme.gray71,
    useEllipsize: Boolean = false,
    maxLines : Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
){
    // Turning off includeFontPadding drops the platform's extra space above and below the glyphs,
    // so the line height alone sets the vertical spacing.
    var textStyle = TextStyle(
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    // With no lineHeight given, the default is the font size plus 4 in the same unit, so 16.sp
    // gives 20.sp. Overflow clips unless useEllipsize is true.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = pretendardFontFamily,
        letterSpacing = 0.2.sp,
        textAlign = textAlign,
        lineHeight = lineHeight ?: (fontSize.value + 4).sp,
        overflow = if(useEllipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
        style = textStyle,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

@Composable
fun QCountTextView(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = MaterialTheme.colorScheme.gray71
){
    val fontSizePx = fontSize.toPx()

    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Keyed on the resolver and weight, so the typeface is resolved again only when one of them
    // changes. value reads the resolved Typeface from the returned state.
    val typeface = remember(fontFamilyResolver, fontWeight) {
        fontFamilyResolver.resolveAsTypeface(
            pretendardFontFamily,
            fontWeight
        )
    }.value
}
