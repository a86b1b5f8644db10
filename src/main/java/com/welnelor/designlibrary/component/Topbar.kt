/*
 * Draws a fixed-height top bar with a 44dp leading slot, a single-line title filling the remaining
 * width, and a 44dp trailing slot, all on the theme's qBackground color. The chosen style decides
 * which slot holds the back action: Screen puts ArrowLeft in the leading slot, FullPopup puts
 * Cancel in the trailing slot, and both call onPopBack. Empty slots get 44dp spacers so the title
 * keeps equal margins. Two previews show the default Screen style, one with dark mode forced
 * through LocalDesignDarkMode.
 */
package com.welnelor.designlibrary.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qBackground

/**
 * trailingIcon and onTrailingIconClick are used only when topBarStyle is not FullPopup. For styles
 * other than Screen and FullPopup, onPopBack is never called.
 */
@Composable
fun QcTopBar(
    title: String,
    modifier: Modifier = Modifier,
    topBarStyle: QcTopBar = QcTopBar.Screen,
    titleAlign: TextAlign = TextAlign.Center,
    onPopBack: () -> Unit = {},
    trailingIcon: QcImageRes? = null,
    onTrailingIconClick: () -> Unit = {},
) {
    // The 44dp row height matches the 44dp circular button slots, and the 4dp horizontal padding
    // sits outside both slots.
    Row(
        modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(MaterialTheme.colorScheme.qBackground)
            .padding(horizontal = 4.dp, vertical = 0.dp),
        Arrangement.Start,
        Alignment.CenterVertically,
    ) {
        // Any style other than Screen gets a blank 44dp spacer, so the title starts at the same x
        // position with or without a back button.
        when (topBarStyle) {
            QcTopBar.Screen -> Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onPopBack),
                contentAlignment = Alignment.Center
            ) {
                QcImage(
                    QcImages.ArrowLeft,
                    contentDescription = "go back",
                    size = ImageSize.SIZE_20,
                )
            }

            else -> {
                Spacer(modifier = Modifier.width(44.dp))
            }
        }

        Spacer(Modifier.width(20.dp))

        // weight(1f) gives the title whatever width is left after the two 44dp slots, the two 20dp
        // gaps and 8dp of padding. For example, a 360dp row leaves 360 - 8 - 88 - 40 = 224dp.
        // maxLines = 1 keeps long titles on one line.
        QcText(
            modifier = Modifier.weight(1f),
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = titleAlign,
            maxLines = 1
        )

        Spacer(Modifier.width(20.dp))

        // FullPopup uses the trailing slot for its close button, so any trailingIcon passed with
        // that style is ignored.
        when (topBarStyle) {
            QcTopBar.FullPopup -> Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onPopBack),
                contentAlignment = Alignment.Center
            ) {
                QcImage(
                    QcImages.Cancel,
                    contentDescription = "go back",
                    size = ImageSize.SIZE_20,
                )
            }

            else -> {
                // The spacer mirrors the leading slot when there is no icon, which keeps a
                // centered title centered across the full bar.
                if (trailingIcon == null) {
                    Spacer(modifier = Modifier.width(44.dp))
                } else {
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onTrailingIconClick),
                        contentAlignment = Alignment.Center
                    ) {
                        QcImage(
                            trailingIcon,
                            contentDescription = "trailing icon",
                            size = ImageSize.SIZE_20
                        )
                    }
                }

            }
        }

    }
}

@Preview(name = "QcTopBar", showBackground = true)
@Composable
internal fun QcTopBarPreview() {
    QcPreview {
        // Uses the default Screen style and no trailing icon, so the preview shows the left arrow
        // and an empty right slot.
        QcTopBar(title = "Current Status")
    }
}

@Preview(
    name = "QcTopBarPreview - DarkMode",
    showSystemUi = true,
    group = "DarkMode"
)
@Composable
private fun QcTopBarPreviewDarkMode() {
    // No QcPreview wrapper is used here. Dark mode is forced by providing true for
    // LocalDesignDarkMode around the bar.
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
    ) {
        QcTopBar(title = "Current Status")
    }
}
