package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Radio button with grid style that align radio button to the start and display label text & support text on the
 * vertical direction
 * @param text label of the radio button
 * @param selected whether the radio button is selected or not
 * @param modifier modifier for radio button that apply to the whole component
 * @param enabled whether the radio button is enabled. true by default
 * @param description support text of the radio button
 * @param textFontSize font-size of the label text. Default value is 16.sp
 * @param textFontType font-weight of the label text. Default value is [FontWeight.Normal]
 * @param textColor color of the label text. Default value is [MaterialTheme.colorScheme.gray71]
 * @param textAlign allows you to align a block of lines using the parameters, following [TextAlign.Start] by default
 * @param image optional image shown at the end of the row
 * @param imageSize size of the image, [ImageSize.SIZE_24] when null
 * @param imageColor color of the image when not selected
 * @param imageSelectedColor color of the image when selected. Default value is [MaterialTheme.colorScheme.qPrimary]
 */
@Composable
fun RadioStartGrid(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    description: String? = null,
    textFontSize: TextUnit = 16.sp,
    textFontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    textAlign: TextAlign = TextAlign.Start,
    image: QcImageRes? = null,
    imageSize: ImageSize? = null,
    imageColor: Color? = null,
    imageSelectedColor: Color? = MaterialTheme.colorScheme.qPrimary,
) {
    // spacedBy(12.dp) puts 12dp only between children that are emitted. Without an image there are
    // two children and a single gap.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        QcRadioButton(
            selected = selected,
            enabled = enabled
        )

        // weight(1f) gives the text column all width left after the radio and the image. This
        // keeps the image at the row's end and makes long labels wrap instead of pushing the image
        // out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The description always uses its own fixed style and TextAlign.Start, so these label
            // parameters never affect it.
            QcText(
                text = text,
                fontSize = textFontSize,
                fontWeight = textFontType,
                textAlign = textAlign,
                color = textColor,
                softWrap = true
            )

            // isNullOrBlank smart-casts description to a non-null String inside this block. A
            // null, empty or whitespace-only description adds no second text, so the
            // spacedBy(4.dp) gap is not added either.
            if (description.isNullOrBlank().not()) {
                QcText(
                    text = description,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colorScheme.gray33,
                    softWrap = true
                )
            }
        }

        // The image slot is emitted only when an image is given, and it never reacts to enabled.
        if (image != null) {
            QcImage(
                image = image,
                size = imageSize ?: ImageSize.SIZE_24,
                colorFilter = if (selected) imageSelectedColor else imageColor
            )
        }
    }
}

/**
 * Radio button with grid style that align radio button to the end and display label text & support text on the
 * vertical direction
 * @param text label of the radio button
 * @param selected whether the radio button is selected or not
 * @param modifier modifier for radio button that apply to the whole component
 * @param enabled whether the radio button is enabled. true by default
 * @param textFontSize font-size of the label text. Default value is 16.sp
 * @param textFontType font-weight of the label text. Default value is [FontWeight.Normal]
 * @param textColor color of the label text. Default value is [MaterialTheme.colorScheme.gray71]
 * @param textAlign allows you to align a block of lines using the parameters, following [TextAlign.Start] by default
 * @param description support text of the radio button
 */
@Composable
fun RadioEndGrid(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textFontSize: TextUnit = 16.sp,
    textFontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    textAlign: TextAlign = TextAlign.Start,
    description: String? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column fills the space before the radio, so the radio stays at the row's
        // end whatever the label length. Label and description are spaced 16dp apart here, against
        // 4dp in RadioStartGrid.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            QcText(text = text, fontSize = textFontSize, fontWeight = textFontType, textAlign = textAlign, color = textColor, softWrap = true)

            if (description.isNullOrBlank().not()) {
                QcText(
                    text = description,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colorScheme.gray33,
                    softWrap = true
                )
            }
        }

        // Declared after the column so the Row places it last, at the end edge.
        QcRadioButton(
            selected = selected,
            enabled = enabled
        )

    }
}

@Preview
@Composable
internal fun RadioStartGridPreview() {
    QcPreview {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            RadioStartGrid(selected = false, text = "Radio when not selected", description = "Radio with description")

            RadioStartGrid(
                selected = false,
                text = "Radio when not selected",
                description = "Radio with description",
                image = QcImages.SnsFaceBook,
                imageSize = ImageSize.SIZE_20,
                imageColor = Color.DarkGray,
                imageSelectedColor = Color.Green
            )

            // Shows the component beside other content in an outer Row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioStartGrid(selected = true, text = "Radio when selected")
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = "Hello World")
            }

            RadioStartGrid(selected = false, text = "Radio when disabled", enabled = false, textColor = Color.DarkGray)

            RadioStartGrid(
                selected = false,
                text = "Radio when disabled",
                enabled = false,
                imageSize = ImageSize.SIZE_20,
                description = "Radio with description",
                textColor = Color.DarkGray,
                image = QcImages.SnsFaceBook
            )
        }
    }
}

@Preview
@Composable
private fun RadioStartGridPreviewDarkMode() {
    // Reuses the light samples unchanged, with only LocalDesignDarkMode set to true around them.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        RadioStartGridPreview()
    }
}

@Preview
@Composable
internal fun RadioEndGridPreview() {
    QcPreview {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            RadioEndGrid(selected = false, text = "Radio when not selected")
            RadioEndGrid(selected = true, text = "Radio when selected")

            RadioEndGrid(selected = false, text = "Radio when disabled", enabled = false, textColor = Color.DarkGray)

            RadioEndGrid(selected = false, text = "RadioEnd with description", description = "description of the label")
        }
    }
}

@Preview
@Composable
private fun RadioEndGridPreviewDarkMode() {
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        RadioEndGridPreview()
    }
}
