package com.welnelor.energy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.component.QTextView

/**
 * Selectable row showing a checkbox, a tinted icon, a title and a label.
 * Tapping anywhere on it toggles the selection.
 */
@Composable
private fun SingleCheckBox(
    onItemChecked: (Boolean) -> Unit,
    label: String,
    title: String,
    color: Color,
    imageRes: Int,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .clickable { onItemChecked(!isSelected) }
        .padding(start = 4.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // onCheckedChange is null so the checkbox takes no taps itself; the row's clickable
            // handles them, so one tap reports one toggle.
            Checkbox(
                checked = isSelected,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = color, uncheckedColor = color)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        QTextView(text = title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(1.dp))
        QTextView(text = label, fontSize = 12.sp, fontWeight = FontWeight.Light)
    }
}
