package com.welnelor.designlibrary.component.image

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Represents an image resource.
 *
 * @param res light mode resource id.
 * @param darkModeRes dark mode resource id.
 * @param darkModeTintColor Optional tint color on the image in dark mode.
 */
sealed class QcImageRes(
    @DrawableRes val res: Int,
    @DrawableRes val darkModeRes: Int? = null,
    val darkModeTintColor: Color? = null,
)
