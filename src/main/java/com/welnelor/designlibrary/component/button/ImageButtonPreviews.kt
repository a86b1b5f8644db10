/*
 * Renders QcImageButton in Android Studio previews: an enabled arrow button, a disabled one and a
 * button with a different image. Each passes an empty trailing lambda, so taps do nothing. The set
 * is shown once inside QcPreview, and once more with QcPreview placed in a Material3 Surface.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.test.QcPreview

@Preview
@Composable
fun ImageButtonPreview() {
    QcPreview {
        QcImageButton(
            image = QcImages.ArrowUp,
        ) {}

        // enabled = false shows the disabled look; the other calls leave enabled at its default.
        QcImageButton(
            image = QcImages.ArrowUp,
            enabled = false,
        ) {}

        QcImageButton(
            image = QcImages.ArrowUp,
        ) {}

        QcImageButton(
            image = QcImages.SnsApple,
        ) {}
    }
}

// Same buttons as above, wrapped in a surface
@Preview
@Composable
private fun ImageButtonSurfacePreview() {
    Surface {
        QcPreview {
            QcImageButton(
                image = QcImages.ArrowUp,
            ) {}

            QcImageButton(
                image = QcImages.ArrowUp,
                enabled = false,
            ) {}

            QcImageButton(
                image = QcImages.ArrowUp,
                ) {}

            QcImageButton(
                image = QcImages.SnsApple,
            ) {}
        }
    }
}
