/*
 * A collapsible section: a header row shows either a one-line title or caller-supplied header
 * content, with an arrow area beside it that flips a saved expanded flag, and the body animates in
 * and out below. The style enum picks a flat list look or a rounded, bordered box. The box style
 * also pads the header sideways and uses a larger default title size. The expanded flag lives
 * inside the composable, and the expanded argument only seeds it. The previews render three
 * variants, in light and in dark mode.
 */
package com.welnelor.designlibrary.component.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * The look of a QcExpandableBox: a plain list section, or a rounded box with a border.
 */
enum class QcExpandableBoxType { List, RoundedBox }

/**
 * The caller cannot read or drive the open state after the first composition. Only the arrow area
 * changes it.
 */
@Composable
fun QcExpandableBox(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    title: String = "",
    titleFontSize: TextUnit? = null,
    titleFontType: FontWeight = FontWeight.Medium,
    titleColor: Color = MaterialTheme.colorScheme.gray71,
    headerContent: (@Composable () -> Unit)? = null,
    borderColor: Color = MaterialTheme.colorScheme.gray23,
    style: QcExpandableBoxType = QcExpandableBoxType.List,
    bodyContent: @Composable () -> Unit
) {
    // rememberSaveable has no keys, so a later change to expanded is ignored. The stored value
    // also survives configuration changes.
    val isExpanded = rememberSaveable { mutableStateOf(expanded) }

    // Modifiers apply in order: the caller's modifier, then the theme background, then, for
    // RoundedBox only, a 12dp corner clip and a border in borderColor.
    val newModifier = modifier
        .background(MaterialTheme.colorScheme.qBackground)
        .run {
            when (style) {
                QcExpandableBoxType.RoundedBox -> this.clip(RoundedCornerShape(12.dp)).roundBorder(borderColor)
                else -> this
            }
        }

    Column(
        modifier = newModifier
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child. The arrow box can then use
        // fillMaxHeight to match the header height instead of stretching without limit.
        Row(
            modifier = Modifier
                .run {
                    when (style) {
                        QcExpandableBoxType.RoundedBox -> this.padding(horizontal = 16.dp)
                        else -> this
                    }
                }
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp vertical padding here is what sets the header's height around the title or
            // custom header.
            Row(
                modifier = Modifier.padding(
                    vertical = 16.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When headerContent is given, title, titleFontSize, titleFontType and titleColor
                // all go unused.
                if (headerContent != null) {
                    headerContent()
                } else {
                    // A null titleFontSize falls back by style: RoundedBox gives 16.sp and List
                    // gives 14.sp. The title is cut to one line with an ellipsis.
                    QcText(
                        text = title,
                        fontSize = titleFontSize ?: when (style) {
                            QcExpandableBoxType.RoundedBox -> 16.sp
                            QcExpandableBoxType.List -> 14.sp
                        },
                        fontWeight = titleFontType,
                        textAlign = TextAlign.Start,
                        color = titleColor,
                        useEllipsize = true,
                        maxLines = 1
                    )
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            // weight(1f) gives this box all the width left after the title and spacer. Taps
            // anywhere in that area toggle the state, but taps on the title do not.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable { isExpanded.value = !isExpanded.value }
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The arrow points up while expanded and down while collapsed.
                QcImage(
                    image = if (isExpanded.value) QcImages.ArrowUp else QcImages.ArrowDown,
                    size = ImageSize.SIZE_16
                )
            }
        }

        // On show, the body fades in while growing vertically. On hide, it fades out while
        // shrinking and then leaves the composition.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = fadeIn().plus(expandVertically()),
            exit = fadeOut().plus(shrinkVertically())
        ) {
            Column(modifier = Modifier) {
                bodyContent()
            }
        }
    }
}

//Preview
@Composable
internal fun QcExpandableBoxPreview() {
    // This local flag shows that a custom header can handle its own clicks. Tapping it changes
    // only the label and does not toggle the box.
    var infoTouched by rememberSaveable { mutableStateOf(false) }
    QcPreview {
        QcExpandableBox(
            title = "Expandable Box 1",
            bodyContent = { Text(text = "This is expandable box body content test") }
        )
        QcExpandableBox(
            title = "Expandable Box 2",
            style = QcExpandableBoxType.RoundedBox,
            bodyContent = { Text(text = "This is expandable in roundbox body content test") }
        )
        QcExpandableBox(
            headerContent = {
                Text(
                    text = if (infoTouched) "Info touched" else "Info",
                    modifier = Modifier.noRippleClickable { infoTouched = !infoTouched }
                )
            },
            style = QcExpandableBoxType.RoundedBox,
            bodyContent = { Text(text = "This is expandable in roundbox body content test") }
        )
    }
}

@Composable
private fun QcExpandableBoxPreviewDarkMode() {
    // Setting LocalDesignDarkMode to true renders the same three variants in the dark theme.
    CompositionLocalProvider(
        LocalDesignDarkMode.provides(true),
        content = { QcExpandableBoxPreview() })
}
