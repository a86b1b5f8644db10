/*
 * Draws one legend chip for a chart: a rounded gray pill, sized to its content, holding a 12 dp
 * colored square and a small light label.
 */
package com.welnelor.energy.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.QTextView

// Legend chip: a small colored square followed by a label.
@Composable
fun ChartColorMarker(color: Color, text: String, modifier: Modifier = Modifier) {
    // Clipping comes before the background, so the gray fill takes the 4 dp rounded corners;
    // padding comes last, so it sits inside the fill.
    Row(
        modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(4.dp))
            .background(AppColors.gray500Op80)
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The square shows the series color passed in, with slightly rounded corners.
        Box(
            modifier =
                Modifier
                    .size(12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color),
        )
        // Keeps a 4 dp gap between the square and the label.
        Spacer(modifier = Modifier.width(4.dp))
        QTextView(
            text = text,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            color = AppColors.gray50,
        )
    }
}
