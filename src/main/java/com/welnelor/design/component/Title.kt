/*
 * Draws a full-width header row with a semibold title on the left and, when isNext is true, a
 * right-arrow icon on the right. The isNext flag controls both the arrow and whether the row
 * reacts to taps, so the two always agree. A preview stacks two rows on a white background.
 */
package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R

@Composable
fun QTitle(
    modifier: Modifier = Modifier,
    title: String,
    isNext: Boolean = true,
    onClickNextButton: () -> Unit = {}
) {
    // Tapping only works when isNext is true, so with isNext false the callback never fires even
    // if one is passed. SpaceBetween pushes the arrow to the far right edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = isNext,
                onClick = {
                    onClickNextButton()
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chained paddings add up to 16dp top, 8dp bottom and 20dp start around the title.
        QTextView(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(bottom = 8.dp)
                .padding(start = 20.dp),
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.gray71
        )

        // Arrow button is only shown when the title leads to a next screen
        if (isNext) {
            // A fixed 52dp circular box holds the arrow, and TopStart alignment lets the icon's
            // paddings set its position.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // The icon is placed 22dp down and 16dp in from the box's corner. A null
                // contentDescription leaves it unlabelled for accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 22.dp)
                        .padding(start = 16.dp)
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun QTitlePreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both rows use the defaults, so each shows the arrow and can be tapped.
        QTitle(title = "BONG")
        QTitle(title = "BONG")

    }
}
