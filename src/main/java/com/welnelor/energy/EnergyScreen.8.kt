package com.welnelor.energy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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

// A wide, tappable multi-line row with a checkbox, two icons and two text pairs.
@Composable
private fun WideMultiLineCheckBox(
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
    // clickable comes before padding, so the tappable area includes the 6.dp vertical padding.
    // fillMaxHeight with SpaceBetween pins the two rows to the top and bottom of whatever height
    // the caller gives.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable {
                // The row owns no state: each tap asks the caller to flip the flag, and the new
                // look appears only when the caller passes the new isSelect back.
                onItemChecked(!isSelect)
            }
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(start= 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null onCheckedChange the checkbox takes no taps of its own, so a tap anywhere
            // on the row lands on the Column's clickable and toggles once.
            Checkbox(
                modifier = Modifier,
                checked = isSelect,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(
                    checkedColor = color,
                    uncheckedColor = color
                )
            )
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(id = imageResource),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_re_direction_right),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bold value sits above its lighter title in both rows.
                QTextView(
                    text = value,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(1.dp))
                QTextView(
                    text = title,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
            }
        }
        Row(
            modifier = Modifier.padding(start= 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The second row has no checkbox, so this 30.dp gap takes the place of the checkbox
            // and its 6.dp spacer, lining its icons up under the first row's icons.
            Spacer(modifier = Modifier.width(30.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = imageResource),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_re_direction_left),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                QTextView(
                    text = subValue,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(1.dp))
                QTextView(
                    text = subTitle,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
            }
        }
    }
}
