/*
 * Draws a group of single-choice rows built from three parallel lists. HomeApplianceRadioGroups
 * walks the labels, marks the row whose index equals selectedRadioIndex, and picks each row's icon
 * and value by that same index. Each row is one tap target, and a tap reports the row's index
 * through onSelectedItem. No selection state is kept here, so the caller must pass the new index
 * back in for the highlight to move.
 */
package com.welnelor.energy.util.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.component.AppColors
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71

@Composable
fun HomeApplianceRadioButton(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The 16dp box sets how much room the button takes in the row, while the 0.7 scale only
    // shrinks how it is drawn, not its measured size.
    Box(modifier = modifier.size(16.dp), contentAlignment = Alignment.TopStart) {
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.scale(0.7f),
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.blueGray,
                unselectedColor = MaterialTheme.colorScheme.gray33
            )
        )
    }
}

@Composable
fun HomeApplianceRadioItem(
    item: String,
    isSelected: Boolean,
    resourceId: Int,
    value: String,
    onSelectedItem: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(4.dp))
            .selectable(
                selected = isSelected,
                role = Role.RadioButton,
                onClick = { onSelectedItem() },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        HomeApplianceRadioButton(
            isSelected = isSelected,
        )
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 8.dp),
            colorFilter = ColorFilter.tint(
                if(isSelected) AppColors.blueGray else MaterialTheme.colorScheme.gray33
            )
        )
        QTextView(
            modifier = Modifier.weight(1f),
            text = item,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray71,
        )
        QTextView(
            text = value,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray71,
        )
        Spacer(modifier = Modifier.width(12.dp))
    }
}

@Composable
fun HomeApplianceRadioGroups(
    modifier: Modifier = Modifier,
    selectedRadioIndex: Int = 0,
    itemLists: List<String>,
    icons: List<Int>,
    values: List<String>,
    onSelectedItem: (Int) -> Unit,
) {
    // Both icons and values need at least as many entries as itemLists, or the lookup throws. An
    // empty itemLists draws nothing. An index outside the list, such as -1, leaves no row
    // selected.
    itemLists.forEachIndexed { index, item ->
        val isSelected = index == selectedRadioIndex
        val resourceId = icons[index]
        val value = values[index]
        HomeApplianceRadioItem(item, isSelected, resourceId, value, {
            // The lambda captures this row's index, so a tap on the third row reports 2.
            onSelectedItem(index)
        })
    }
}
