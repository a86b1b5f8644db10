/*
 * Draws a rounded, bordered agreement row with a check icon tinted by the agreed flag, a title, an
 * optional message below it and an optional arrow button on the right. The component keeps no
 * agreed state of its own, so callers hold the flag and flip it in onButtonClick, as the previews
 * do. Tapping the row calls onButtonClick, and tapping the arrow box calls goToDescription. The
 * title's text layout writes its line count into remembered state, and the next composition reads
 * that count to move the arrow between centered and top alignment.
 */
package com.welnelor.designlibrary.component.selection.checkbox

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * The function only reads agreed and never changes it. isAllAgreementCheckBox makes the title
 * SemiBold in every case, and it changes the title color only when agreed is also true.
 */
@Composable
fun QcAgreementCheckBox(
    title: String,
    modifier: Modifier = Modifier,
    message: String = "",
    agreed: Boolean = false,
    isAllAgreementCheckBox: Boolean = false,
    showDescriptionButton: Boolean = true,
    goToDescription: () -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    // Number of lines the title wraps to; decides where the arrow button is aligned.
    var lineCount by remember { mutableIntStateOf(1) }

    // clip comes before clickable, so the press indication is cut to the same 12dp rounded shape
    // that the border draws.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.gray23,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { onButtonClick() },
        verticalAlignment = Alignment.Top,
    ) {

        // weight(1f) gives the text column all the width the optional 48dp arrow box leaves free,
        // so a long title wraps instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                QcImage(
                    image = QcImages.Check,
                    colorFilter = if (agreed) {
                        AppColors.primary
                    } else {
                        MaterialTheme.colorScheme.gray23
                    },
                )

                Spacer(modifier = Modifier.width(8.dp))

                // weight(1f) inside the inner row gives the title the space left after the icon
                // and the 8dp spacer, which makes it wrap. The onTextLayout callback then reports
                // the wrapped line count back to lineCount.
                QcText(
                    text = title,
                    modifier = Modifier
                        .weight(1f),
                    fontSize = 16.sp,
                    fontWeight = if (isAllAgreementCheckBox) {
                        FontWeight.SemiBold
                    } else {
                        FontWeight.Normal
                    },
                    lineHeight = 20.sp,
                    color = if (isAllAgreementCheckBox && agreed) {
                        MaterialTheme.colorScheme.qPrimary
                    } else {
                        MaterialTheme.colorScheme.gray71
                    },
                    textAlign = TextAlign.Start,
                    onTextLayout = { result: TextLayoutResult ->
                        lineCount = result.lineCount
                    },
                )
            }

            // isNotBlank means the empty default or a message of only whitespace adds neither text
            // nor the 10dp top gap.
            if (message.isNotBlank()) {
                QcText(
                    text = message,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Start,
                )
            }
        }

        if (showDescriptionButton) {
            // With a one-line title such as "Terms of Service", the 48dp box is centered
            // vertically in the row. Once the title wraps and lineCount > 1, the box is pinned to
            // the top so it sits level with the first line. Before the first layout callback,
            // lineCount is still 1, so the box starts out centered.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(
                        if (lineCount > 1) {
                            Alignment.Top
                        } else {
                            Alignment.CenterVertically
                        }
                    )
                    .noRippleClickable { goToDescription() },
                contentAlignment = Alignment.Center,
            ) {
                QcImage(QcImages.ArrowRight)
            }
        }
    }
}

@Preview
@Composable
private fun AgreementCheckBoxPreview() {
    // Each preview row has its own remembered flag, so toggling the "Total Agreement" row does not
    // check the others.
    var totalAgreed by remember { mutableStateOf(false) }
    var termsAgreed by remember { mutableStateOf(false) }
    var acceptAgreed by remember { mutableStateOf(false) }
    var transferAgreed by remember { mutableStateOf(false) }

    QcPreview {
        QcAgreementCheckBox(
            "Total Agreement",
            agreed = totalAgreed,
            isAllAgreementCheckBox = true,
            onButtonClick = {
                totalAgreed = !totalAgreed
            }
        )

        QcAgreementCheckBox(
            "Terms of Service",
            agreed = termsAgreed,
            onButtonClick = {
                termsAgreed = !termsAgreed
            }
        )

        // This long title is likely to wrap at typical preview widths, which exercises the
        // top-aligned arrow path.
        QcAgreementCheckBox(
            "Transfer Cross-Borders-Outside of Europe",
            agreed = transferAgreed,
            onButtonClick = {
                transferAgreed = !transferAgreed
            }
        )

        // This row covers the message branch with the arrow hidden, so the text column spans the
        // full width.
        QcAgreementCheckBox(
            "Accept All",
            message = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged.",
            agreed = acceptAgreed,
            isAllAgreementCheckBox = true,
            showDescriptionButton = false,
            onButtonClick = {
                acceptAgreed = !acceptAgreed
            }
        )
    }

}

/**
 * The same preview runs in night mode so the theme colors gray23, gray71 and qPrimary can be
 * checked under the dark scheme.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun AgreementCheckBoxPreviewDarkMode() = AgreementCheckBoxPreview()
