/*
 * Renders a selectable card whose border colour, background tint and radio mark all follow the
 * caller's isSelected flag. Tapping anywhere on the card only calls onSelect, so the caller must
 * flip isSelected for the look to change.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 라디오 선택 텍스트 항목
@Composable
fun RadioTextItem(
    title: String,
    description: String = "",
    isSelected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(12.dp)
    // The stroke switches between the theme's qPrimary and gray25, so the selected state is
    // visible through the border colour.
    val strokeColor = if (isSelected) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray25

    // Modifier order matters here. The border is drawn on the outer bounds. The clip comes before
    // the background, so the tint and the click ripple stay inside the 12dp rounded corners.
    // Clickable comes before padding, so the padded area also accepts taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, strokeColor, shape)
            .clip(shape)
            .background(if (isSelected) AppColors.primaryOp10 else Color.Transparent)
            .clickable { onSelect() }
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 타이틀 + 라디오
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The title and the radio are pushed to opposite edges by SpaceBetween.
            QTextView(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.gray71,
                textAlign = TextAlign.Start
            )
            // The 8dp spacer keeps a long title from touching the radio button.
            Spacer(modifier = Modifier.width(8.dp))
            QRadioButton(isSelected = isSelected)
        }

        // 설명 텍스트 (있을 경우에만)
        if (description.isNotEmpty()) {
            // The gap and the description are skipped when description is empty, the default,
            // leaving a title-only card.
            Spacer(modifier = Modifier.height(16.dp))

            QTextView(
                text = description,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.gray33,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(end = 24.dp)
            )
        }
    }
}
