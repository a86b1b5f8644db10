/*
 * Builds a rounded card with an optional label above it, stacking a title slot, an optional
 * divider and two optional content slots in that order. By default the title slot shows a switch
 * right-aligned in a padded row. Each content slot is wrapped in a horizontally padded column that
 * animates its size, so its content can grow or shrink smoothly. A null slot adds no wrapper at
 * all.
 */
package com.welnelor.design.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun QConditionalBox(
    modifier: Modifier = Modifier,
    label: String = "",
    showTitleDivider: Boolean = true,
    titleContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            QSwitchButton()
        }
    },
    conditionalContent: (@Composable () -> Unit)? = null,
    fixedContent: (@Composable ColumnScope.() -> Unit)? = null
) {
    // The caller's modifier is applied to the inner card column, not here, so sizing or padding
    // passed in affects the card while the label stays outside it.
    Column(modifier = Modifier.fillMaxWidth()) {
        // With the default empty label, no text is drawn and no space is kept for it.
        if (label.isNotEmpty()) {
            QTextView(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 6.dp),
                text = label,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Clipping uses the same 12.dp radius that is passed to gray25Border, so content drawn
        // inside is cut to the card's rounded corners.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .gray25Border(12.dp)
        ) {
            titleContent()
            if (showTitleDivider) {
                Gray25Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    thickness = 1.dp
                )
            }
            // Unlike fixedContent, this lambda has no ColumnScope receiver, so it cannot call
            // column-only modifiers such as weight directly.
            conditionalContent?.let {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .animateContentSize()
                ) {
                    conditionalContent()
                }
            }
            fixedContent?.let {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .animateContentSize()
                ) {
                    // Unlike conditionalContent, this lambda runs with the wrapper column's
                    // ColumnScope as its receiver.
                    fixedContent()
                }
            }
        }
    }
}

@Preview(
    showSystemUi = true
)
@Composable
private fun QSwitchBoxPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(20.dp)
    ) {
        // The empty titleContent replaces the default switch, so the preview shows only the label
        // and the divider inside the card.
        QConditionalBox(
            label = "label",
            showTitleDivider = true,
            titleContent = {},
            conditionalContent = {},
            fixedContent = {}
        )
    }
}
