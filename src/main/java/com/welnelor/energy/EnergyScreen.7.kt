package com.welnelor.energy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.welnelor.design.R
import com.welnelor.design.component.QTextView

/**
 * Stateless selectable item showing two value/title pairs; the caller owns isSelect and must pass
 * the new value back, or a tap changes nothing on screen.
 */
@Composable
private fun MultiLineCheckBox(
    onItemChecked: (Boolean) -> Unit,
    color: Color,
    imageResource: Int,
    title: String,
    subTitle: String,
    value: String,
    subValue: String,
    isSelect: Boolean,
    modifier: Modifier = Modifier
) {

    // clickable comes before padding, so the 6dp vertical padding is inside the tappable area.
    Column(
        modifier = modifier.fillMaxHeight()
            .clickable(onClick = {
                // Toggle the selected state when the item is clicked
                onItemChecked(!isSelect)
            }).padding(horizontal = 0.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Checkbox(
                    checked = isSelect,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        color,
                        color
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))

                // Decorative icon tinted with the same color as the checkbox; a null description
                // keeps screen readers from announcing it.
                Image(
                    painter = painterResource(imageResource), contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
                Spacer(modifier = Modifier.width(7.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_re_direction_right),
                    contentDescription = null, modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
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

        // Pushes the second block to the bottom of the item; it only has room to grow when the
        // parent gives fillMaxHeight a bounded height.
        Spacer(modifier = Modifier.weight(1F))
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(imageResource), contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
                Spacer(modifier = Modifier.width(7.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_re_direction_left),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
            }


            Spacer(modifier = Modifier.height(8.dp))
            QTextView(
                text = subValue,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.height(1.dp))
            QTextView(
                text = subTitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
            )
        }
    }
}
