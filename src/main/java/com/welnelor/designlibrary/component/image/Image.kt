/*
 * Draws a drawable resource from a QcImageRes with dark-mode handling. QcImage picks the resource,
 * then a tint, then an optional fixed size, and passes all three to Compose's Image. The preview
 * below shows the default, sized and tinted cases.
 */
package com.welnelor.designlibrary.component.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.theme.isDesignInDarkMode

@Composable
fun QcImage(
    image: QcImageRes,
    modifier: Modifier = Modifier,
    size: ImageSize? = null,
    colorFilter: Color? = null,
    contentDescription: String? = null,
) {
    // Dark mode uses its own resource when one is provided
    val darkModeRes = image.darkModeRes
    // Falls back to image.res even in dark mode when no dark resource exists.
    val painter = painterResource(
        if (isDesignInDarkMode() && darkModeRes != null) darkModeRes else image.res
    )

    // An explicit colorFilter always wins. Otherwise darkModeTintColor tints only in dark mode, so
    // in light mode with no colorFilter the result is null and the image draws untinted.
    val colorFilterResult = colorFilter?.let { ColorFilter.tint(colorFilter) }
        ?: image.darkModeTintColor?.let {
            if (isDesignInDarkMode()) {
                ColorFilter.tint(it)
            } else {
                null
            }
        }

    // A null size leaves the caller's modifier unchanged, while ImageSize.SIZE_84 appends
    // size(84.dp) after the caller's modifiers.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = size?.let { modifier.size(it.value) } ?: modifier,
        colorFilter = colorFilterResult,
    )
}

@Preview
@Composable
private fun QcImagePreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.qBackground),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        QcImage(QcImages.Lan)
        QcImage(QcImages.Lan, size = ImageSize.SIZE_84)
        QcImage(QcImages.Lan, colorFilter = MaterialTheme.colorScheme.qPrimary)
    }
}
