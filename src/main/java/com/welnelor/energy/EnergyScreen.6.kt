package com.welnelor.energy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

// One graph data row: a tinted icon, the product and title stacked beside it,
// and the value at the far end.
@Composable
private fun SingleGraphData(
    product: String,
    title: String,
    value: String,
    color: Color,
    imageResource: Int,
    modifier: Modifier
) {
    // fillMaxWidth gives the weighted spacer room to grow; bottom padding separates stacked rows.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 4.dp,
                end = 4.dp,
                bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null description keeps the icon out of screen-reader output, and the tint recolors
        // the whole drawable in the row's color.
        Image(
            painter = painterResource(id = imageResource),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            QTextView(text = product, fontSize = 14.sp, style = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(1.dp))
            QTextView(text = title, fontSize = 12.sp, style = FontWeight.Light)
        }
        // Takes all width left after the icon and text, pushing the value to the far end; without
        // it the value sits right after the text column.
        Spacer(modifier = Modifier.weight(1f))
        QTextView(text = value, fontSize = 16.sp,style = FontWeight.SemiBold)
    }
}
