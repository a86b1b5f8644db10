/*
 * Draws one tappable day chip for a repeat-day picker, with its fill, border and text colors
 * chosen from the item's enabled and selected flags. Disabled state always wins over selection, so
 * a disabled day looks the same whether or not it is selected. Taps reach the caller's onSelect
 * only for enabled days, and the preview shows three flag combinations.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDayType
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.theme.transparent
import com.welnelor.designlibrary.util.noRippleClickable

@Composable
fun QcRepeatDay(
    modifier: Modifier,
    item: RepeatDay,
    onSelect: () -> Unit
) {
    // The clip comes before background so the fill takes the 8dp rounded corners. If the order
    // were swapped, the fill would paint square corners under the rounded border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                when {
                    // The disabled case is checked first, so the preview's first chip (disabled
                    // but selected) gets the gray25 fill, not the 10% qPrimary tint.
                    !item.isEnabled -> MaterialTheme.colorScheme.gray25
                    item.isSelected -> MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.1f)
                    else -> MaterialTheme.colorScheme.transparent
                }
            )
            .roundBorder(
                when {
                    // Only an enabled, selected day gets a qPrimary border. Disabled and
                    // unselected days both get gray25, so their borders match and only the fill
                    // tells them apart.
                    !item.isEnabled -> MaterialTheme.colorScheme.gray25
                    item.isSelected -> MaterialTheme.colorScheme.qPrimary
                    else -> MaterialTheme.colorScheme.gray25
                },
                8.dp
            )
            // Disabled days don't react to taps
            .let {
                // Using let keeps the chain intact: disabled items get the same modifier back with
                // no click handler, so onSelect cannot fire for them.
                if (item.isEnabled) {
                    it.noRippleClickable(
                        onClick = { onSelect() }
                    )
                } else {
                    it
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The label shows day.name as is. Its color is qPrimary only when the day is enabled and
        // selected; every other case uses gray33.
        QcText(
            text = item.day.name,
            color = when {
                !item.isEnabled -> MaterialTheme.colorScheme.gray33
                item.isSelected -> MaterialTheme.colorScheme.qPrimary
                else -> MaterialTheme.colorScheme.gray33
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}

@Preview
@Composable
fun QcDayPreview() {
    // Stacks three chips 8dp apart: disabled and selected, enabled and selected, and enabled and
    // unselected.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        QcRepeatDay(
            modifier = Modifier,
            item = RepeatDay(
                day = RepeatDayType.Mon,
                isEnabled = false,
                isSelected = true
            ),
            onSelect = {}
        )
        QcRepeatDay(
            modifier = Modifier,
            item = RepeatDay(
                day = RepeatDayType.Mon,
                isEnabled = true,
                isSelected = true
            ),
            onSelect = {}
        )
        QcRepeatDay(
            modifier = Modifier,
            item = RepeatDay(
                day = RepeatDayType.Mon,
                isEnabled = true,
                isSelected = false
            ),
            onSelect = {}
        )
    }
}
