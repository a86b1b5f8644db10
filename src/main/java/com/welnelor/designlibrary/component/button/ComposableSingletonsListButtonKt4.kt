/*
 * Holds one stored composable that draws the Check image at size 20, tinted with the theme's
 * gray25 at half opacity.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.theme.gray25

internal object ComposableSingletonsListButtonKt4 {
    /**
     * The list button sample passes this lambda as the right icon of its disabled row.
     */
    val lambda_3: @Composable () -> Unit = {
        QcImage(
            QcImages.Check,
            size = ImageSize.SIZE_20,
            colorFilter = MaterialTheme.colorScheme.gray25.copy(alpha = 0.5f)
        )
    }
}
