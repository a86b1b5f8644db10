/*
 * Draws a fixed-height top bar on the theme background, stacking up to three layers in one Box: an
 * optional back button at the start edge, a full-width title, and an optional trailing icon button
 * at the end edge. The caller owns both click callbacks, and the bar keeps no state of its own.
 */
package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.theme.Theme

@Composable
fun QToolBar(
    modifier: Modifier = Modifier,
    title: String = "",
    titleAlign: TextAlign = TextAlign.Center,
    showBackButton : Boolean = true,
    onBackClick: () -> Unit = {},
    trailingIcon: Int? = null,
    onTrailingIconClick: () -> Unit = {}
) {
    // Box children overlap, so the title, which is placed after the back button, is drawn above it
    // within the 44dp height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(color = MaterialTheme.colorScheme.background)
    ) {
        if (showBackButton) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
            }
        }

        // The 50dp padding on both sides applies even when no buttons are shown, so titleAlign
        // positions the text only within the width that remains.
        QTextView(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 50.dp),
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = titleAlign,
        )

        // trailingIcon is a drawable resource id passed to painterResource; null leaves out the
        // button entirely.
        if (trailingIcon != null) {
            IconButton(
                onClick = onTrailingIconClick,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Image(
                    painter = painterResource(trailingIcon),
                    contentDescription = null
                )
            }
        }
    }
}


@Preview
@Composable
fun ToolbarPreview() {
    Theme {
    }
}
