/*
 * Draws a full-width tappable list row. The left side holds an optional leading slot and a column
 * with the label above an optional supporting slot. The right side holds an optional trailing slot
 * followed by an optional image, which defaults to a right arrow. The outer row's single modifier
 * chain sets the width, the optional corner clip, the click handling, the caller's modifier and
 * the side padding. The previews show three sample rows for each style, and each has a dark-mode
 * twin.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.gray81
import com.welnelor.designlibrary.theme.LocalDesignDarkMode

/**
 * Passing null for trailingImageRes hides the image. Passing enabled = false only turns off
 * clicking; the text color and content stay the same.
 */
@Composable
fun QcListButton(
    text: String,
    modifier: Modifier = Modifier,
    style: ListButtonType = ListButtonType.Default,
    fontSize: TextUnit = 16.sp,
    fontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    leadingContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    trailingImageRes: QcImageRes? = QcImages.ArrowRight,
    trailingImageSize: ImageSize? = ImageSize.SIZE_16,
    trailingImageColorFilter: Color? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The order of the modifiers sets what each one covers. Clipping comes before clickable, so
    // the press ripple is cut to the rounded shape. The caller's modifier comes after clickable,
    // so its effects land inside the clickable, clipped area. The 20dp padding comes last, so it
    // counts as part of the touch target.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .let {
                // An exhaustive when over the style. A new ListButtonType value will not compile
                // until it is handled here.
                when (style) {
                    // Default leaves the modifier unchanged, so the row keeps square corners.
                    ListButtonType.Default -> it
                    ListButtonType.Rounded -> it.clip(RoundedCornerShape(12.dp))
                }
            }
            .clickable(enabled = enabled) {
                onClick()
            }
            .then(modifier)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this group all the width the trailing group does not use. This pushes
        // the trailing group to the end edge and lets a long label take the free space.
        Row (
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Leading content sits 8dp to the left of the text column. When it is null, nothing is
            // added and no gap is left.
            leadingContent?.invoke()

            // The 16dp vertical padding sets the row height around the text. The trailing items
            // are only centered vertically, with no padding of their own.
            Column (
                modifier = Modifier
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                QcText(
                    text = text,
                    fontSize = fontSize,
                    fontWeight = fontType,
                    color = textColor
                )

                // When present, the supporting content sits 8dp below the label.
                supportingContent?.invoke()
            }
        }

        // This group has no weight, so it only takes its content's width.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Trailing content goes before the image, with 8dp between them when both are present.
            trailingContent?.invoke()

            // The image is drawn only if a resource is given. trailingImageSize and
            // trailingImageColorFilter are passed on as they are, even when null.
            trailingImageRes?.let {
                QcImage(
                    image = it,
                    size = trailingImageSize,
                    colorFilter = trailingImageColorFilter
                )
            }
        }
    }
}

/**
 * Shows the Default style three ways: a plain label, a bold label with leading and supporting
 * content, and a label with trailing content plus the default arrow.
 */
@Preview
@Composable
internal fun QcListButtonPreview() {
    QcPreview {
        Column ( verticalArrangement = Arrangement.spacedBy(20.dp)) {
            QcListButton(
                text = "Label",
                onClick = {}
            )

            QcListButton(
                text = "Big Label",
                fontType = FontWeight.Bold,
                leadingContent = {
                    Icon(Icons.Default.AccountCircle , contentDescription = null)
                },
                supportingContent = {
                    QcText(text = "1시간 전", fontWeight = FontWeight.Normal, fontSize = 12.sp, color = MaterialTheme.colorScheme.gray81)
                },
                onClick = {}
            )

            QcListButton(
                text = "Filterable",
                trailingContent = {
                    Icon(Icons.Default.Close, contentDescription = null)
                },
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
fun QcListButtonPreviewDarkMode() {
    // Runs the light preview again with LocalDesignDarkMode set to true for everything composed
    // inside it.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcListButtonPreview()
    }
}

/**
 * Shows the same three sample rows as the Default preview, but with the Rounded style.
 */
@Preview
@Composable
private fun QcRoundedListButtonPreview() {
    QcPreview {
        Column (verticalArrangement = Arrangement.spacedBy(20.dp)) {
            QcListButton(
                text = "Rounded Label",
                style = ListButtonType.Rounded,
                onClick = {}
            )

            QcListButton(
                text = "Big Label",
                fontType = FontWeight.Bold,
                style = ListButtonType.Rounded,
                leadingContent = {
                    Icon(Icons.Default.AccountCircle , contentDescription = null)
                },
                supportingContent = {
                    QcText(text = "1시간 전", fontWeight = FontWeight.Normal, fontSize = 12.sp, color = MaterialTheme.colorScheme.gray81)
                },
                onClick = {}
            )

            QcListButton(
                text = "Filterable",
                style = ListButtonType.Rounded,
                trailingContent = {
                    Icon(Icons.Default.Close, contentDescription = null)
                },
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
fun QcRoundedListButtonPreviewDarkMode() {
    // Wraps the rounded preview in the same dark-mode local as the Default dark preview.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcRoundedListButtonPreview()
    }
}
