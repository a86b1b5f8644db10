/*
 * Draws a segmented selector as a rounded, bordered track with one text button per string laid
 * over it, and highlights the button at the given index. The caller holds the selection: the
 * control reports the tapped index through the callback, and the caller passes it back as
 * selectedItemIndex, as the preview does with a remembered int. When disabled, the control ignores
 * taps and shows faded text, and the selected segment gets a grey fill instead of a primary
 * outline.
 */
package com.welnelor.designlibrary.component.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * If selectedItemIndex is outside 0 until itemList.size, no segment is highlighted. An empty list
 * draws only the track.
 */
@Composable
fun QcSegmentControl(
    itemList: List<String>,
    modifier: Modifier = Modifier,
    selectedItemIndex: Int = 0,
    enabled: Boolean = true,
    onItemSelected: (Int) -> Unit,
) {
    // The Box centres the Row over the Spacer, and both are 44.dp tall, so the buttons sit on the
    // track.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Rounded track drawn behind the segment buttons
        Spacer(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, MaterialTheme.colorScheme.gray25, RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.qBackground)
                .wrapContentHeight()
                .height(44.dp)
                .fillMaxWidth()
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button gets weight(1f), so the segments split the Row's width evenly, for
            // example half each with two items.
            itemList.forEachIndexed { index, item ->
                QcSegmentButton(
                    modifier = Modifier
                        .weight(1f)
                        .clipToBounds(),
                    text = item,
                    selected = index == selectedItemIndex,
                    enabled = enabled,
                    onClick = { if (enabled) onItemSelected(index) }
                )
            }
        }
    }
}

@Composable
fun QcSegmentButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // Border and background are added before the padding, so they paint the whole 44.dp area
    // rather than only the text area. The caller's modifier is appended last through then.
    var buttonModifier: Modifier = Modifier

    if (selected) {
        buttonModifier = if (enabled) {
            buttonModifier
                .border(1.dp, MaterialTheme.colorScheme.qPrimary, RoundedCornerShape(12.dp))
                .background(
                    MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.1f),
                    RoundedCornerShape(12.dp)
                )
        } else {
            buttonModifier
                .background(MaterialTheme.colorScheme.gray25, RoundedCornerShape(12.dp))
        }
    }

    // Height and padding come after the click handler, so the full 44.dp area, padding included,
    // takes taps. The 12.dp vertical padding leaves 20.dp for the text.
    buttonModifier = buttonModifier
        .clip(RoundedCornerShape(12.dp))
        .noRippleClickable {
            // The button does not check enabled itself. QcSegmentControl's lambda guards the
            // callback instead.
            onClick()
        }
        .height(44.dp)
        .padding(vertical = 12.dp)
        .then(modifier)

    // The text is primary when enabled and selected, gray33 when enabled and unselected, and
    // gray33 at half alpha when disabled, whether selected or not.
    QcText(
        modifier = buttonModifier,
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        color =
            if (enabled && selected) {
                MaterialTheme.colorScheme.qPrimary
            } else if (enabled && !selected) {
                MaterialTheme.colorScheme.gray33
            } else {
                MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f)
            }
    )
}

@Composable
internal fun QSegmentButtonPreview() {
    // Both previews share this index, so tapping the enabled control also moves the highlight in
    // the disabled one.
    var index by remember { mutableIntStateOf(0) }

    QcPreview {
        QcSegmentControl(listOf("On-grid", "Off-grid"), Modifier.fillMaxWidth(), index) { index = it }
        QcSegmentControl(listOf("On-grid", "Off-grid"), Modifier.fillMaxWidth(), index, false) { index = it }
    }
}

@Composable
private fun QSegmentButtonPreviewDarkMode() {
    // Renders the same preview again with LocalDesignDarkMode set to true.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QSegmentButtonPreview()
    }
}
