/*
 * Draws design-library text by wrapping Material3 Text with the Pretendard font family, 0.2sp
 * letter spacing, a derived default line height and no platform font padding. Callers choose the
 * size, weight and wrapping. Two previews render one sample inside QcPreview, once as is and once
 * with the dark-mode local set.
 */
package com.welnelor.designlibrary.component.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.pretendardFontFamily

/**
 * Only text, fontSize and fontWeight have no default. color is read from the MaterialTheme color
 * scheme at composition. maxLines of Int.MAX_VALUE leaves lines unlimited, and useEllipsize
 * chooses between an ellipsis and a hard clip when text overflows.
 */
@Composable
fun QcText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit? = null,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = MaterialTheme.colorScheme.gray71,
    useEllipsize: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    softWrap: Boolean = true,
) {
    // The explicit arguments take precedence over the style, which only turns off
    // includeFontPadding so that lineHeight alone sets vertical spacing. For example, a 20sp font
    // with a null lineHeight gets 24sp.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = pretendardFontFamily,
        letterSpacing = 0.2.sp,
        textAlign = textAlign,
        // Without an explicit line height, use the font size plus 4sp
        lineHeight = lineHeight ?: (fontSize.value + 4).sp,
        overflow = if (useEllipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = maxLines,
        softWrap = softWrap,
        onTextLayout = { onTextLayout(it) },
       style = TextStyle(
           platformStyle = PlatformTextStyle(includeFontPadding = false),
       )
    )
}

@Preview
@Composable
private fun QcTextPreview() {
    QcPreview {
        // The 24sp line height passed here equals what a null lineHeight would derive from 20sp,
        // and maxLines of 1 with ellipsis shows overflow on one line.
        QcText(
            text = "Sample Text",
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center,
            color = Color.Black,
            useEllipsize = true,
            maxLines = 1,
            onTextLayout = {}
        )
    }
}

@Preview
@Composable
private fun QcTextPreviewDarkMode() {
    // Setting LocalDesignDarkMode to true here feeds QcPreview and the theme below it, while the
    // explicit Color.Black still fixes the text color.
    CompositionLocalProvider(
        LocalDesignDarkMode provides true
    ) {
        QcPreview {
            QcText(
                text = "Sample Text",
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                color = Color.Black,
                useEllipsize = true,
                maxLines = 1,
                onTextLayout = {}
            )
        }
    }
}
