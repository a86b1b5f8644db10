package com.welnelor.energy

import androidx.annotation.DrawableRes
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
 * Full-width row with a checkbox, a tinted icon and a two-line label.
 * Tapping anywhere on the row reports the toggled selection.
 */
@Composable
private fun WideSingleCheckBox(
    onItemChecked: (checked: Boolean) -> Unit,
    title: String,
    value: String,
    color: Color,
    @DrawableRes imageResource: Int,
    isSelect: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemChecked(!isSelect) }
            .padding(start = 4.dp, top = 6.dp, end = 0.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = isSelect,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = color,
                uncheckedColor = color,
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))

        Image(
            painter = painterResource(id = imageResource),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color),
        )
        Spacer(modifier = Modifier.width(8.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The value is shown above its title and in bolder, larger text.
            QTextView(
                text = value,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(modifier = Modifier.height(1.dp))

            QTextView(
                text = title,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
            )
        }
    }
}
