/*
 * Draws one tappable schedule row: a text column with the name above the time, an optional
 * StatusInPregress icon, and a trailing arrow, then a divider unless the row is the last one. Both
 * texts turn qPrimary while the schedule is currently operating and are gray71 otherwise. The
 * whole outer column, divider included, runs onScheduleClick when tapped.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qPrimary

/**
 * modifier has no default, so each caller must pass one; isLastIndex, isCurrentOperating and
 * isSaveRequired all default to false.
 */
@Composable
fun ScheduleListItem(
    modifier: Modifier,
    isLastIndex: Boolean = false,
    scheduleName: String,
    time: String,
    isCurrentOperating: Boolean = false,
    isSaveRequired: Boolean = false,
    onScheduleClick: () -> Unit,
) {
    // clickable is chained after the caller's modifier, so any padding the caller adds there lies
    // outside the tap area.
    Column(
        modifier = modifier.clickable { onScheduleClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As the only weighted child of the Row, this column gets all width left after the
            // icons are measured, so long text wraps instead of pushing the arrow out.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
                    .padding(start = 4.dp)
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                QcText(
                    text = scheduleName,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    color = if (isCurrentOperating) {
                        MaterialTheme.colorScheme.qPrimary
                    } else {
                        MaterialTheme.colorScheme.gray71
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                QcText(
                    text = time,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = if (isCurrentOperating) {
                        MaterialTheme.colorScheme.qPrimary
                    } else {
                        MaterialTheme.colorScheme.gray71
                    }
                )
            }
            // With 14dp padding on every side, this 16dp icon takes a 44dp box when shown.
            if (isSaveRequired) {
                QcImage(
                    image = QcImages.StatusInPregress,
                    modifier = Modifier.padding(14.dp),
                    size = ImageSize.SIZE_16
                )
            }

            // The arrow is always drawn: 20dp plus 4dp padding per side gives 28dp.
            QcImage(
                image = QcImages.ArrowRight,
                modifier = Modifier.padding(4.dp),
                size = ImageSize.SIZE_20
            )
        }

        // The last item gets no divider; the divider is inset 12dp, not the row's 16dp.
        if (!isLastIndex)
            Gray25Divider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 1.dp
            )
    }
}

@Preview
@Composable
fun PreviewScheduleListItem() {
    // Uses every default, so the preview shows gray text, no status icon and a divider, with an
    // empty click handler.
    ScheduleListItem(
        modifier = Modifier,
        scheduleName = "SchColors this dummy test",
        time = "01 Nov ~ 30 Nov"
    ) {

    }
}
