/*
 * Draws one rounded, bordered agreement row with a check icon, a title, optional detail text and
 * an optional trailing arrow button. The row keeps no agreement state of its own: the caller
 * passes agree and flips it inside onButtonClick, as the preview does with remembered booleans.
 * The only internal state is the title's line count, which the text layout callback writes and
 * which sets the arrow's vertical alignment. A click on the row calls onButtonClick, and the arrow
 * button has its own goToDescription callback.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 이용약관 동의 (전체동의, 개별 동의)
 */
@Composable
fun AgreementCheckBox(
    modifier: Modifier = Modifier,
    agree: Boolean = false,
    isAllAgreement: Boolean = false,
    title: String,
    detailDescription: String = "",
    showGoToDescriptionButton: Boolean = true,
    onButtonClick: () -> Unit = {},
    goToDescription: () -> Unit = {},
) {
    // The check icon uses AppColors.primary whenever agree is true, but the title turns qPrimary
    // only for an all-agreement row, so individual rows keep a gray71 title even when checked.
    val checkColor = if (agree) AppColors.primary else MaterialTheme.colorScheme.gray23
    // Starts at 1 so the arrow is centered until the first text layout reports the real count;
    // remember has no key, so the value carries across recompositions and is refreshed by each new
    // title layout.
    val lineCount = remember {
        mutableStateOf(1)
    }
    // clip comes before border and clickable so the press ripple stays inside the same 12dp
    // rounded corners that the border draws.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.gray23, RoundedCornerShape(12.dp))
            .clickable(onClick = onButtonClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) gives the text column all width left after the 48dp arrow button, so a long
        // title wraps instead of pushing the button out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Check",
                    modifier = Modifier.padding(end = 8.dp),
                    tint = checkColor
                )
                // Each layout pass stores the title's wrapped line count, for example 2 when
                // "Transfer Cross-Borders-Outside of Europe" wraps on a narrow screen, and that
                // value moves the arrow to the top.
                QTextView(
                    modifier = Modifier.weight(1f),
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = if (isAllAgreement) FontWeight.SemiBold else FontWeight.Normal,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Start,
                    color = if (isAllAgreement && agree) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray71,
                    onTextLayout = { layout ->
                        lineCount.value = layout.lineCount
                    }
                )
            }

            // isNotBlank hides the block for the default empty string and also for whitespace-only
            // text.
            if (detailDescription.isNotBlank()) {
                QTextView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp),
                    text = detailDescription,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Start,
                )
            }
        }

        if (showGoToDescriptionButton) {
            // With more than one title line the arrow aligns to the top, level with the first
            // line. Otherwise it is centered against the full row height, which includes any
            // detail description.
            IconButton(
                onClick = goToDescription,
                modifier = Modifier
                    .size(48.dp)
                    .align(if (lineCount.value > 1) Alignment.Top else Alignment.CenterVertically),
                content = {
                    Icon(
                        imageVector = Icons.Default.ArrowForwardIos,
                        contentDescription = "ArrowForwardIos",
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.gray74
                    )
                }
            )
        }
    }
}

/**
 * Interactive preview that toggles remembered flags through onButtonClick, the same way a real
 * caller drives agree.
 */
@Composable
@Preview
fun AgreementCheckBoxPreview() {
    var agreed1 by remember {
        mutableStateOf(false)
    }
    var agreed2 by remember {
        mutableStateOf(false)
    }

    return Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The first two rows share agreed1, so tapping either one checks or unchecks both.
        AgreementCheckBox(
            agree = agreed1,
            title = "Terms of Service",
            onButtonClick = {
                agreed1 = !agreed1
            },
        )

        AgreementCheckBox(
            agree = agreed1,
            title = "Transfer Cross-Borders-Outside of Europe",
            onButtonClick = {
                agreed1 = !agreed1
            },
        )

        // Shows the all-agreement style: a SemiBold title that turns qPrimary when agreed2 is
        // true, a long description, and no arrow, so the line count has no visible effect here.
        AgreementCheckBox(
            agree = agreed2,
            isAllAgreement = true,
            title = "Accept All",
            detailDescription = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged.",
            showGoToDescriptionButton = false,
            onButtonClick = {
                agreed2 = !agreed2
            },
        )
    }
}
