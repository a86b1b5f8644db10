package com.welnelor.products.energy_management.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnelor.design.R
import com.welnelor.design.component.gray15
import com.welnelor.design.component.gray23
import com.welnelor.design.component.gray33
import com.welnelor.design.component.qPrimary

/**
 * Enabled shows a primary outline with no fill. Disabled drops the outline for a gray15 fill, so
 * the two states differ in style, not only color.
 */
@Composable
fun TouDeleteButton(
    isEnable: Boolean,
    onClick: () -> Unit,
) {
    // Clip comes before border, background and clickable so the fill and the press ripple stay
    // inside the 12dp rounded corners.
    val size = Modifier
        .size(40.dp)
        .clip(shape = RoundedCornerShape(12.dp))

    // With isEnable false, clickable ignores taps and onClick never fires.
    Box(
        modifier = (if (isEnable) size.border(
            width = 1.dp,
            color = MaterialTheme.colorScheme.qPrimary,
            shape = RoundedCornerShape(12.dp)
        ) else size.background(color = MaterialTheme.colorScheme.gray15))
            .clickable(
                enabled = isEnable,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = if (isEnable)
                    MaterialTheme.colorScheme.qPrimary
                else
                    MaterialTheme.colorScheme.gray33
            )
        )
    }
}

/**
 * Always outlined. Only the outline and icon colors follow isEnable.
 */
@Composable
fun TouAddButton(
    isEnable: Boolean,
    onClick: () -> Unit,
) {
    val size = Modifier
        .size(40.dp)
        .clip(shape = RoundedCornerShape(12.dp))

    Box(
        modifier = size.clickable(
            enabled = isEnable,
            onClick = onClick,
        ).border(
            width = 1.dp,
            color = if (isEnable) MaterialTheme.colorScheme.qPrimary
            else MaterialTheme.colorScheme.gray23,
            shape = RoundedCornerShape(12.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        // Tint matches the outline color, gray23 when disabled.
        Image(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (isEnable) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray23
            )
        )
    }
}
