/*
 * Previews QcListButton in its Rounded type on a gray15 background in three setups: title only, a
 * medium-weight title with a Check image in the label slot, and one that also fills checkedIcon
 * with a qPrimary-tinted Check and sets imageSize to SIZE_20. The surface variant calls the first
 * preview instead of repeating its buttons, so edits to QcListButtonPreview show in both.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.gray15
import com.welnelor.designlibrary.theme.qPrimary

@Preview
@Composable
fun QcListButtonPreview() {
    QcPreview {
        // Baseline setup passes only title, modifier, type and onClick, so every other parameter
        // keeps its default.
        QcListButton(
            title = "Title",
            modifier = Modifier.background(MaterialTheme.colorScheme.gray15),
            type = ListButtonType.Rounded,
            onClick = {},
        )

        QcListButton(
            title = "Title",
            modifier = Modifier.background(MaterialTheme.colorScheme.gray15),
            type = ListButtonType.Rounded,
            fontWeight = FontWeight.Medium,
            label = {
                QcImage(
                    image = QcImages.Check,
                    size = ImageSize.SIZE_20,
                )
            },
            onClick = {},
        )

        // The label and checkedIcon images differ only by the qPrimary colorFilter, which keeps
        // the two slots distinguishable in the preview.
        QcListButton(
            title = "Schedule",
            modifier = Modifier.background(MaterialTheme.colorScheme.gray15),
            type = ListButtonType.Rounded,
            fontWeight = FontWeight.Medium,
            checkedIcon = {
                QcImage(
                    image = QcImages.Check,
                    size = ImageSize.SIZE_20,
                    colorFilter = MaterialTheme.colorScheme.qPrimary,
                )
            },
            label = {
                QcImage(
                    image = QcImages.Check,
                    size = ImageSize.SIZE_20,
                )
            },
            imageSize = ImageSize.SIZE_20,
            onClick = {},
        )
    }
}

// Same preview, wrapped in a surface
@Preview
@Composable
private fun QcListButtonSurfacePreview() {
    Surface {
        // Calling the public preview composable directly draws its QcPreview content inside the
        // Surface.
        QcListButtonPreview()
    }
}
