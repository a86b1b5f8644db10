/*
 * Draws a horizontal segmented selector: a rounded, bordered track with one equal-width text
 * button per item laid over it. QSegmentControl keeps no selection state of its own. It highlights
 * the segment whose index equals selectedItemIndex and reports taps through onSelect, so the
 * caller must store the index and pass it back for the highlight to move. The preview shows that
 * loop with remembered state.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.util.noRippleClickable

@Composable
fun QSegmentControl(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedItemIndex: Int = 0,
    onSelect: (Int) -> Unit
){
    // The Box stacks the 44dp track and the Row of buttons, which share the same 44dp height, so
    // each segment's outline lines up with the track.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Rounded, bordered track drawn behind the segment buttons
        Spacer(modifier = Modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.gray25,
                shape = RoundedCornerShape(12.dp)
            )
            .background(MaterialTheme.colorScheme.qBackground)
            .wrapContentHeight()
            .height(44.dp)
            .fillMaxWidth())

        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ){
            // Each button gets weight 1f, so the segments split the Row width evenly, for example
            // two items each take half. A selectedItemIndex outside 0 until items.size leaves no
            // segment highlighted.
            items.forEachIndexed { index, item ->
                QSegmentButton(
                    modifier = Modifier
                        .weight(1f),
                    text = item,
                    isSelected = index == selectedItemIndex,
                    onButtonClick = { onSelect(index) }
                )
            }
        }
    }
}

@Composable
private fun QSegmentButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    onButtonClick: () -> Unit
){
    val appColor = MaterialTheme.colorScheme

    // The selected segment gets a primary-colour border over a 10% alpha primary fill, both with
    // the track's 12dp corner radius. Unselected segments add nothing here, so the track shows
    // through them.
    var typeModifier = Modifier
        .then(
                if (isSelected) {
                    Modifier
                        .border(1.dp, appColor.qPrimary, RoundedCornerShape(12.dp))
                        .background(
                            appColor.qPrimary.copy(alpha = 0.1f),
                            RoundedCornerShape(12.dp)
                        )
                } else {
                    Modifier
                })
        .clip(shape = RoundedCornerShape(12.dp))

    // The click handler comes before the height and padding modifiers, so the whole 44dp cell
    // responds to taps. The 12dp vertical padding leaves 44 - 2 × 12 = 20dp for the text. The
    // caller's modifier is applied last, which lets the Row's weight reach this button.
    QTextView(
        modifier = typeModifier
            .noRippleClickable(onClick = onButtonClick)
            .height(44.dp)
            .padding(vertical = 12.dp)
            .then(modifier),
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = if(!isSelected) appColor.gray33 else appColor.qPrimary
        )

}

@Preview(showBackground = true)
@Composable
fun QSegmentButtonPreview(){
    // onSelect writes the tapped index back into this state, which recomposes the control with the
    // new segment highlighted.
    var chartSegmentSelectedIndex by remember { mutableStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.qBackground)
            .padding(10.dp)
            .size(350.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        QSegmentControl(
            modifier = Modifier.fillMaxWidth(),
            items = listOf("On-grid", "Off-grid"),
            selectedItemIndex = chartSegmentSelectedIndex,
            onSelect = { chartSegmentSelectedIndex = it }
        )
    }
}
