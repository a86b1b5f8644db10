package com.welnelor.mypage.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.Gray71
import com.welnelor.design.component.QTextView

/**
 * Renders the power-outage answer as two paragraphs from string resources, stacked top to bottom
 * and start-aligned across the full width.
 */
@Composable
fun FAQPowerOutageAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            FAQAnswerText(
                stringResource(R.string.re_55)
            )

            // The 20dp gap separates the two paragraphs. It is slightly less than the 22sp line
            // height, so the break reads as a paragraph gap, not a blank line.
            Spacer(modifier = Modifier.height(20.dp))

            FAQAnswerText(
                stringResource(R.string.re_56)
            )
    }
}

/**
 * The three 12sp helpers share size, alignment and color and differ only in weight: Light, Normal,
 * Medium.
 */
@Composable
private fun FAQColorText(text: String, modifier: Modifier = Modifier) =
    QTextView(
        modifier = modifier,
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.Gray71
    )

@Composable
private fun FAQColorHeader(text: String, modifier: Modifier = Modifier) =
    QTextView(
        modifier = modifier,
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.Gray71
    )

@Composable
private fun FAQColorTitle(text: String) =
    QTextView(
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.Gray71
    )

@Composable
private fun FAQDivider() {
    // The divider uses a fixed ARGB color, while the text takes its color from the theme.
    HorizontalDivider(
        color = Color(0xFFF6F6F6)
    )
}

@Composable
private fun FAQAnswerText(text: String) =
    QTextView(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        lineHeight = 22.sp,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.Gray71
    )

/**
 * Matches FAQAnswerText in size and line height, so titles and body text line up; only the Medium
 * weight differs.
 */
@Composable
private fun FAQAnswerTitle(text: String) =
    QTextView(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 22.sp,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.Gray71
    )
