/*
 * Compose chips for a design library. QcChip works out its border, background and text colors from
 * an optional color override and its selected and enabled flags, then draws optional text and an
 * optional trailing icon in a rounded row that takes taps only when enabled. QcErrorChip forwards
 * to QcChip with an error text color. QcChipGroup lays chips out in a lazy horizontal row and
 * reports taps by index, while the caller holds which index is selected. The preview functions
 * show the variants, once more with LocalDesignDarkMode set to true.
 */
package com.welnelor.designlibrary.component.selection.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.majorError
import com.welnelor.designlibrary.theme.minorError
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.theme.white

/**
 * Qc Chip
 *
 */
@Composable
fun QcChip(
    modifier: Modifier = Modifier,
    text: String?,
    selected: Boolean = false,
    enabled: Boolean = true,
    color: Color? = null,
    fontSize: TextUnit = 14.sp,
    fontType: FontWeight = FontWeight.Normal,
    textColor: Color? = null,
    textAlign: TextAlign = TextAlign.Center,
    trailingIcon: QcImageRes? = null,
    minWidth: Dp? = null,
    onChipSelected: () -> Unit,
) {
    val chipShape = RoundedCornerShape(8.dp)
    // The border color comes from the color override first, even when the chip is disabled;
    // otherwise it is qPrimary when selected, gray23 when unselected and gray25 when disabled.
    val chipColor: Color = color ?: if (enabled) {
        if (selected) {
            MaterialTheme.colorScheme.qPrimary
        } else {
            MaterialTheme.colorScheme.gray23
        }
    } else {
        MaterialTheme.colorScheme.gray25
    }
    // With an override, the fill is that color at 10% alpha. An enabled, unselected chip gets a
    // fully transparent fill, and a disabled chip gets an opaque gray25 fill.
    val chipBackground: Color = if (color != null)
        chipColor.copy(alpha = 0.1f)
     else {
        if (enabled) {
            if (selected) {
                MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.1f)
            } else {
                MaterialTheme.colorScheme.white.copy(alpha = 0f)
            }
        } else {
            MaterialTheme.colorScheme.gray25
        }
    }
    // The text color is taken from textColor first, then from color, and only then from the state
    // palette, so either argument masks the selected and disabled look of the text.
    val chipTextColor: Color = textColor ?: if (color == null) {
        if (enabled) {
            if (selected) {
                MaterialTheme.colorScheme.qPrimary
            } else {
                MaterialTheme.colorScheme.gray71
            }
        } else {
            MaterialTheme.colorScheme.gray33
        }
    } else {
        color
    }

    // Clipping comes before the border and background so the fill stays inside the 8dp corners.
    // Clickable sits before padding, so taps on the padded edge also count.
    val chipModifier: Modifier = modifier
        .clip(chipShape)
        .roundBorder(chipColor, 8.dp)
        .background(chipBackground)
        .then(
            if (enabled) {
                Modifier.clickable {
                    onChipSelected()
                }
            } else {
                Modifier
            }
        )
        .padding(
            horizontal = 12.dp,
            vertical = 8.dp
        )
        .wrapContentWidth()
    // minWidth is meant for the whole chip, so the parts around the text are subtracted from it.
    // That is 24dp for the 12dp horizontal padding on each side, or 42dp when there is an icon
    // (24dp plus the 4dp spacer plus the 14dp icon). For example, minWidth 90dp with an icon
    // leaves the text a minimum of 48dp.
    val chipTextMod = if (minWidth == null) {
        Modifier.wrapContentWidth()
    } else {
        Modifier.defaultMinSize(minWidth = minWidth - if (trailingIcon == null) 24.dp else 42.dp)
    }

    Row(modifier = chipModifier, verticalAlignment = Alignment.CenterVertically) {
        // Null or blank text draws neither the text nor the spacer, which leaves an icon-only
        // chip.
        if (!text.isNullOrBlank()) {
            QcText(
                modifier = chipTextMod,
                text = text,
                fontSize = fontSize,
                fontWeight = fontType,
                textAlign = textAlign,
                color = chipTextColor,
                maxLines = 1,
            )
            trailingIcon?.let {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        // The icon tint follows only the selected flag. It ignores enabled and any color override.
        if (trailingIcon != null) {
            QcImage(
                trailingIcon,
                size = ImageSize.SIZE_14,
                colorFilter =
                    if (selected) {
                        MaterialTheme.colorScheme.qPrimary
                    } else {
                        MaterialTheme.colorScheme.gray33
                    },
            )
        }
    }

}

/**
 * A Utility for Error Chip.
 *
 */
@Composable
fun QcErrorChip(
    modifier: Modifier = Modifier,
    text: String?,
    selected: Boolean = false,
    enabled: Boolean = true,
    isMajor: Boolean = true,
    fontSize: TextUnit = 14.sp,
    fontType: FontWeight = FontWeight.Normal,
    textColor: Color? = null,
    textAlign: TextAlign = TextAlign.Center,
    trailingIcon: QcImageRes? = null,
    minWidth: Dp? = null,
    onChipSelected: () -> Unit,
) {
    // Only the text color changes here. No color is passed on, so the border and background keep
    // QcChip's default state palette.
    val errorColor = textColor ?: if (isMajor) {
        MaterialTheme.colorScheme.majorError
    } else {
        MaterialTheme.colorScheme.minorError
    }
    QcChip(
        modifier = modifier,
        text = text,
        selected = selected,
        enabled = enabled,
        fontSize = fontSize,
        fontType = fontType,
        textColor = errorColor,
        textAlign = textAlign,
        trailingIcon = trailingIcon,
        minWidth = minWidth,
        onChipSelected = onChipSelected
    )
}


/**
 * Selection is driven entirely by selectedChipIndex from the caller. The default of 0 marks the
 * first chip as selected, and an index outside the list leaves every chip unselected.
 */
@Composable
fun QcChipGroup(
    items: List<ChipData>,
    modifier: Modifier = Modifier,
    selectedChipIndex: Int = 0,
    disabledIndexList: List<Int>? = null,
    fontSize: TextUnit = 14.sp,
    fontType: FontWeight = FontWeight.Normal,
    textColor: Color? = null,
    textAlign: TextAlign = TextAlign.Center,
    chipMinWidth: Dp? = null,
    horizontalSpace: Dp = 8.dp,
    onChipSelected: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpace)
    ) {
        itemsIndexed(items = items) { index, item ->

            val enabled = !(disabledIndexList?.contains(index) ?: false)
            // An index listed in disabledIndexList renders disabled, and a null list enables every
            // chip. Taps on enabled chips only call back with their index and do not change the
            // selection; the caller must feed the new index back in.
            QcChip(
                text = item.text,
                selected = (index == selectedChipIndex),
                enabled = enabled,
                fontSize = fontSize,
                fontType = fontType,
                textColor = textColor,
                textAlign = textAlign,
                trailingIcon = item.image,
                minWidth = chipMinWidth,
                onChipSelected = {
                    if (enabled) {
                        onChipSelected(index)
                    }
                }
            )
        }
    }
}

/**
 * Chip Preview
 *
 */
@Composable
fun QcChipsPreview() {
    val list = listOf(ChipData("A"), ChipData("B"), ChipData("C"), ChipData("D"))
    // The selection is kept in remembered state so that taps in the chip group below recompose it
    // with the new index.
    var selectedIndex by remember {
        mutableIntStateOf(0)
    }
    QcPreview {
        QcChip(text = "hi", selected = true) {

        }
        QcChip(text = "Test", selected = false, enabled = false) {

        }
        QcChip(text = "Test", selected = false, enabled = true) {

        }
        // With an override color, the border and text use AppColors.red and the fill uses the same
        // red at 10% alpha.
        QcChip(text = "Error", color = AppColors.red) {

        }
        // This shows a disabled chip whose override color still wins for the border, text and
        // fill, over the gray disabled palette.
        QcChip(text = "Test", selected = false, enabled = false, color = MaterialTheme.colorScheme.error, minWidth = 90.dp) {

        }
        // This shows a disabled chip with an icon, whose text minimum works out to 90dp minus
        // 42dp, which is 48dp.
        QcChip(text = "Test", selected = false, enabled = false, trailingIcon = QcImages.ArrowDown, minWidth = 90.dp) {

        }
        QcChipGroup(
            items = list,
            selectedChipIndex = selectedIndex,
            onChipSelected = {
                selectedIndex = it
            }
        )

        // This is a major error chip whose red text sits inside the default unselected border.
        QcErrorChip(text = "A123", selected = false, enabled = true) {

        }

        // With isMajor false, the text color switches to minorError.
        QcErrorChip(text = "A123", selected = false, enabled = true, isMajor = false) {

        }
    }

}


@Composable
fun QcChipsPreviewDarkMode() {
    // Providing true for LocalDesignDarkMode reruns the same preview content in dark mode.
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
    ) {
        QcChipsPreview()
    }
}
