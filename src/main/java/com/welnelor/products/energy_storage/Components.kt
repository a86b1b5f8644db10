/*
 * Renders labeled readings as rows, with an icon and title on the left and a right-aligned value
 * on the right. The two row composables share the same layout and the same 39 to 34 weight split,
 * and differ only in text styling. The main row tints its title with a caller-supplied color,
 * while the sub row uses gray71 throughout at a smaller size. A preview shows one main row inside
 * a top-aligned column.
 */
package com.welnelor.products.energy_storage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray71
import com.welnelor.design.component.qPrimary

/**
 * Draws a headline reading at 16sp, with the title tinted by highlightColor and the value in
 * gray71. The caller's modifier is applied to the outer row before fillMaxWidth.
 */
@Composable
fun CommonProductsMainRow(
    icon: QIcon,
    title: String,
    value: String,
    highlightColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both children are weighted 39 to 34, so together they fill the row with no leftover
        // space. For example, on a 365dp row the title group gets about 195dp and the value about
        // 170dp.
        Row(
            modifier = Modifier.weight(39f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            QIcon(icon = icon, size = IconSize.SIZE_16)
            // widthIn sets only a minimum width, and an empty Spacer measures to its minimum, so
            // the gap between icon and title is 8dp.
            Spacer(Modifier.widthIn(8.dp))
            // This is the only text in either row whose color the caller chooses. The value keeps
            // gray71 whatever highlightColor is.
            QTextView(text = title, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp, color = highlightColor)
        }
        // The value's weight matches the title group's weight in CommonProductsSubRow, so
        // values line up in one column when the two rows are stacked. End alignment keeps them
        // flush right.
        QTextView(
            modifier = Modifier.weight(34f),
            text = value,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.gray71,
            lineHeight = 20.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Draws a secondary reading at 14sp with lighter weights and gray71 for both texts. It takes no
 * color parameter.
 */
@Composable
fun CommonProductsSubRow(
    icon: QIcon,
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same 39 to 34 split as the main row, so when both kinds share a width, their
        // title groups and values occupy the same horizontal bounds.
        Row(
            modifier = Modifier.weight(39f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            QIcon(icon = icon, size = IconSize.SIZE_16)
            Spacer(Modifier.widthIn(8.dp))
            QTextView(text = title, fontSize = 14.sp, fontWeight = FontWeight.Light, lineHeight = 18.sp, color = MaterialTheme.colorScheme.gray71)
        }
        QTextView(
            modifier = Modifier.weight(34f),
            text = value,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.gray71,
            lineHeight = 18.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Preview only. No theme composable wraps it, so colorScheme here reads the default local scheme.
 */
@Composable
@Preview(showBackground = true)
private fun CommonProductsPrev() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments are positional, in the order icon, title, value, highlight color. The modifier
        // keeps its default.
        CommonProductsMainRow(QIcons.BatteryDisCharging, "Discharging", "2.12 kW", MaterialTheme.colorScheme.qPrimary)
    }
}
