/*
 * Draws a rounded icon button that shows one tinted image, or a loading animation while isLoading
 * is true. Clicks reach onClick only when enabled is true and isLoading is false, and the Button
 * is disabled in the same cases. Two previews render it in light and dark mode.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.Lotties
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcLottieAnimation
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray16
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.component.image.QcImages

/**
 * 아이콘 버튼
 *
 * @param onClick Unit (required)
 * @param modifier Modifier (optional, [Modifier])
 * @param image QcImageRes
 * @param size ImageSize (optional, 기본값 SIZE_24)
 * @param enabled Boolean (optional, 기본값 true)
 * @param isLoading Boolean (optional, 기본값 false)
 */
@Composable
fun QcImageButton(
    image: QcImageRes,
    modifier: Modifier = Modifier,
    size: ImageSize = ImageSize.SIZE_24,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // Zero content padding lets the image use the whole 48dp area inside the 12dp rounded corners.
    val shape = RoundedCornerShape(12.dp)
    val contentPadding = PaddingValues(0.dp)
    // Enabled and disabled use the same container color, so the disabled look comes only from the
    // image tint.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.gray16,

        disabledContainerColor = MaterialTheme.colorScheme.gray16,
    )
    // The 48dp size is added after whatever the caller passed in modifier.
    val buttonModifier = modifier
        .size(48.dp)

    // Keyed on all three inputs, so a new lambda is built whenever any of them changes. The guard
    // repeats the enabled check, so a click that still arrives while loading or disabled is
    // dropped.
    val onClickWithValid = remember(enabled, isLoading, onClick) {
        {
            if (enabled && !isLoading) {
                onClick()
            }
        }
    }

    Button(
        onClick = onClickWithValid,
        modifier = buttonModifier,
        enabled = enabled && !isLoading,
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding,
    ) {
        // Loading wins over the image: the animation is always 20dp, whatever size is.
        if (isLoading) {
            QcLottieAnimation(Lotties.Loading, Modifier.size(20.dp))
        } else {
            // Tint is gray71 when enabled; when disabled it is gray33 at alpha 0.5.
            QcImage(
                image,
                size = size,
                colorFilter = if (enabled) MaterialTheme.colorScheme.gray71
                else MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f),
                contentDescription = "image",
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun QcImageButtonPreview() = QcPreview {
    QcImageButton(image = QcImages.Notification, onClick = {})
}

/**
 * Same button as above, with LocalDesignDarkMode provided as true around QcPreview.
 */
@Preview(showBackground = true)
@Composable
private fun QcImageButtonPreviewDarkMode() = CompositionLocalProvider(LocalDesignDarkMode provides true) {
    QcPreview {
        QcImageButton(image = QcImages.Notification, onClick = {})
    }
}
