package com.welnelor.energy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray33
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.white
import com.welnelor.energy.util.EnergyTab

/**
 * Clip comes before background and clickable, so the selected fill and the press ripple both
 * follow the 10.dp rounded corners. The click wrapper is remembered per onClick and rebuilt only
 * when onClick changes.
 */
@Composable
private fun EnergyTabButton(
    modifier: Modifier,
    tab: EnergyTab,
    isSelect: Boolean,
    onClick: () -> Unit
) = Box(
    modifier
        .clip(RoundedCornerShape(10.dp))
        .background(color = if (isSelect) MaterialTheme.colorScheme.qPrimary else Color.Transparent)
        .clickable(
            onClick = remember(onClick) { { onClick() } },
        ),
    contentAlignment = Alignment.Center
) {
    // Selected text is white on the primary fill. Unselected text is gray on a transparent
    // background.
    QTextView(
        modifier = Modifier.padding(8.dp),
        text = stringResource(id = tab.stringRes),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        color = if (isSelect) MaterialTheme.colorScheme.white else MaterialTheme.colorScheme.gray33
    )
}
