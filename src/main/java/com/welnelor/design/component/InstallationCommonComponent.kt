/*
 * Provides two Compose building blocks for installation screens: a fixed-style description text
 * and a rounded description box with an icon, a title and optional caller content. A single color
 * argument drives the box's background tint and its icon tint, so one accent value styles the
 * whole box. When content is supplied, the box draws a divider and then places that content
 * directly below the header. A preview at the end renders three variants of the box.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.theme.isInDarkMode

/**
 * Forwards the text to QTextView with a fixed 14sp light font, 20sp line height and start
 * alignment, so callers can change only the modifier and the color.
 */
@Composable
fun InstallationCommonDescriptionText(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.gray71,
    text: String
) {
    QTextView(
        text = text,
        modifier = modifier,
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        lineHeight = 20.sp,
        textAlign = TextAlign.Start,
        color = color
    )
}

/**
 * The icon is a drawable resource id. The caller's modifier comes before the clip and background,
 * so any padding it adds lies outside the rounded tinted area.
 */
@Composable
fun InstallationCommonDescriptionBox(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_error,
    title: String,
    color: Color,
    content: (@Composable () -> Unit)? = null
) {
    // Translucent tint of the accent color, stronger in dark mode
    val backgroundModifier = modifier
        .clip(RoundedCornerShape(12.dp))
        .background(color = color.copy(alpha = if (isInDarkMode()) 0.4f else 0.05f))

    // The column takes the clipped background, so the rounded tint covers both the header row and
    // any content below it.
    Column(
        modifier = backgroundModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top alignment keeps the 18dp icon beside the title's first line when the title wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "Title Icon",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(18.dp),
                colorFilter = ColorFilter.tint(color)
            )

            // A weight of 1f gives the title whatever width the icon leaves, so long titles wrap
            // instead of overflowing the row.
            QTextView(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(1f)
            )
        }

        // A null content skips the divider entirely, while an empty lambda still draws it. The box
        // adds no padding around content.
        content?.let { content ->
            Gray25Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
            content.invoke()
        }
    }
}

/**
 * The first box passes empty content, so it shows the divider alone; the other two are header-only
 * and differ only in accent color.
 */
@Preview(showBackground = true)
@Composable
fun InstallationCommonDescriptionBoxPreview() {
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.qBackground)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        InstallationCommonDescriptionBox(
            modifier = Modifier.fillMaxWidth(),
            title = "Checkpoint",
            color = AppColors.orange,
            content = {

            }
        )

        InstallationCommonDescriptionBox(
            modifier = Modifier.fillMaxWidth(),
            title = "Recommend updating to the latest EMS version.",
            color = MaterialTheme.colorScheme.gray44,
            content = null
        )

        InstallationCommonDescriptionBox(
            modifier = Modifier.fillMaxWidth(),
            title = "Recommend updating to the latest EMS version.",
            color = AppColors.red,
            content = null
        )
    }
}
