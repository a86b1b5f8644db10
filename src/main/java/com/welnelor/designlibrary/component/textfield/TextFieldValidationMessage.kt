/*
 * Draws one validation hint line: a 12-size check icon, a 4dp gap, then 12sp normal-weight text in
 * gray33, laid out start-aligned and vertically centered in a Row. The two previews render the
 * checked state, one inside QcPreview and one with LocalDesignDarkMode set to true.
 */
package com.welnelor.designlibrary.component.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.qPrimary

@Composable
fun QcTextFieldValidationMessage(
    checked: Boolean,
    content: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the icon reacts to checked: true passes qPrimary as the tint, false passes null, so
        // no tint is applied.
        QcImage(
            image = QcImages.Check,
            size = ImageSize.SIZE_12,
            colorFilter = if (checked) MaterialTheme.colorScheme.qPrimary else null,
        )
        // Keeps a fixed 4dp gap between icon and message whatever the text length.
        Spacer(modifier = Modifier.width(4.dp))
        // The text color stays gray33 in both states, so checked changes only the icon.
        QcText(
            text = content,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.gray33,
        )
    }
}

@Preview
@Composable
private fun QcTextFieldValidationMessageWithLightModePreview() {
    QcPreview {
        QcTextFieldValidationMessage(
            checked = true,
            content = "입력하신 정보입니다.",
        )
    }
}

@Preview
@Composable
private fun QcTextFieldValidationMessageWithDarkModePreview() {
    // The dark-mode flag is provided outside QcPreview, so it is already in scope for everything
    // QcPreview composes.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcPreview {
            QcTextFieldValidationMessage(
                checked = true,
                content = "입력하신 정보입니다.",
            )
        }
    }
}
