/*
 * Renders rounded, bordered, clickable chips in Compose. Chip picks border, background and text
 * colors by precedence: an explicit color first, then the enable state, then selection. It then
 * lays out optional text followed by an optional tinted trailing icon. Chips puts one Chip per
 * ChipData in a horizontally scrolling row and reports clicks by index. The caller owns the
 * selection and must pass the new index back for the highlight to move. EventChip wraps Chip with
 * an isMajor-based text color and no selection.
 */
package com.welnelor.design.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R

@Composable
fun Chip(
    modifier: Modifier = Modifier,
    text: String? = null,
    textColor: Color? = null,
    color: Color? = null,
    @DrawableRes trailingIcon: Int? = null,
    selected: Boolean = false,
    enable: Boolean = true,
    minWidth: Int? = null,
    onChipSelected: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    // A non-null color wins over both enable and selected, so a disabled chip given a color still
    // gets that color's border.
    val borderColor = color ?: if (enable) {
        if (selected) colorScheme.qPrimary else colorScheme.gray23
    } else {
        colorScheme.gray25
    }

    // An enabled, unselected chip gets a fully transparent fill, so only the border shows. A
    // disabled chip without a color gets solid gray25, the same as its border.
    val backgroundColor = if (color != null) {
        color.copy(alpha = 0.1f)
    } else if (enable) if (selected) {
        colorScheme.qPrimary.copy(alpha = 0.1f)
    } else {
        colorScheme.white.copy(alpha = 0.0f)
    } else {
        colorScheme.gray25
    }

    // Clipping comes before background so the fill follows the 8dp corners. Clickable comes before
    // padding so the padded area is tappable. The 12dp on each side is the 24 subtracted below.
    val conditionalModifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .border(1.dp, borderColor, RoundedCornerShape(8.dp))
        .background(backgroundColor)
        .clickable(enabled = enable, onClick = onChipSelected)
        .padding(horizontal = 12.dp, vertical = 8.dp)
        .wrapContentWidth()

    Row(
        modifier = conditionalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        text?.let {
            // minWidth is for the whole chip: subtract the horizontal padding and, if shown, the icon with its spacer
            val textModifier =
                if (minWidth == null) {
                    Modifier.wrapContentWidth()
                } else {
                    // With minWidth 90 and an icon, the text gets at least 90 - 42 = 48dp, where
                    // 42 is 24 padding, 14 icon and 4 spacer. Without an icon it gets 90 - 24 =
                    // 66dp.
                    Modifier.defaultMinSize(minWidth = (minWidth - (if (trailingIcon == null) 24 else 42)).dp)
                }
            QTextView(
                modifier = textModifier,
                text = text,
                color = textColor ?: color ?: if (enable) {
                    if (selected) colorScheme.qPrimary else colorScheme.gray71
                } else {
                    colorScheme.gray33
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            // The spacer is added only when both text and icon are shown, so an icon-only chip has
            // no leading gap.
            if (trailingIcon != null) {
                Spacer(Modifier.width(4.dp))
            }
        }
        trailingIcon?.let {
            // The tint depends only on selected, not on enable or color, so a disabled selected
            // chip still tints its icon qPrimary.
            Image(
                modifier = Modifier.size(14.dp),
                painter = painterResource(trailingIcon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    if (selected) {
                        colorScheme.qPrimary
                    } else {
                        colorScheme.gray33
                    }
                )
            )
        }
    }
}

@Composable
fun Chips(
    modifier: Modifier = Modifier,
    selectedChipIndex: Int = 0,
    items: List<ChipData>,
    verticalPadding: Dp = 8.dp,
    onChipSelected: (Int) -> Unit
) {
    LazyRow(
        modifier = modifier.padding(vertical = verticalPadding),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is by position. The default 0 highlights the first item, and an index outside
        // the list highlights none.
        itemsIndexed(items) { index, data ->
            val selected = index == selectedChipIndex

            // Each click reports the item's index. The chip's own modifier and minWidth stay at
            // their defaults.
            Chip(
                text = data.text,
                trailingIcon = data.icon,
                selected = selected,
                onChipSelected = { onChipSelected.invoke(index) }
            )
        }
    }
}

@Composable
fun EventChip(
    modifier: Modifier = Modifier,
    name: String,
    isMajor: Boolean,
    textColor: Color? = null,
    minWidth: Int? = null,
    onEventChipClick: () -> Unit,
) {
    // Because selected is false and no color is passed, the border is gray23 and the fill
    // transparent; only the text is red or tangerine.
    Chip(
        modifier = modifier,
        text = name,
        textColor = textColor ?: if (isMajor) AppColors.red else AppColors.tangerine,
        selected = false,
        minWidth = minWidth,
        onChipSelected = onEventChipClick
    )
}

@Composable
@Preview
fun ChipsPreview() {
    Column(
        modifier = Modifier
            .size(500.dp)
            .background(Color.White)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Chip(
            text = "hi",
            selected = true,
            onChipSelected = {}
        )
        Chip(
            text = "Test",
            selected = false,
            enable = false,
            onChipSelected = {}
        )
        Chip(
            text = "Test",
            selected = false,
            enable = true,
            onChipSelected = {}
        )
        // The color overrides the disabled grays, so this chip shows error-colored border, fill
        // and text but ignores taps.
        Chip(
            text = "Test",
            color = MaterialTheme.colorScheme.error,
            enable = false,
            onChipSelected = {}
        )
        // This exercises the minWidth branch with an icon: the text is at least 48dp wide.
        Chip(
            text = "Test",
            selected = false,
            enable = false,
            trailingIcon = R.drawable.ic_arrow_down,
            minWidth = 90,
            onChipSelected = {}
        )
        Chip(
            text = "Error",
            color = AppColors.red,
            onChipSelected =  {}
        )
        EventChip(
            name = "S171X",
            isMajor = true,
            onEventChipClick = {}
        )
        EventChip(
            name = "S171X",
            isMajor = false,
            onEventChipClick = {}
        )
    }
}
