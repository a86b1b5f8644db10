package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.welnelor.design.theme.isInDarkMode

@Composable
fun QIcon(
    icon: QIcon,
    size: IconSize? = null,
    modifier: Modifier = Modifier,
    tintColor: Color? = null, // use default tint color
    contentDescription: String? = null
) {
    // In dark mode, falls back to res when darkModeRes is unset.
    val iconId = if (isInDarkMode() && icon.darkModeRes != null) {
        icon.darkModeRes!!
    } else {
        icon.res
    }


    Image(
        painter = painterResource(iconId),
        contentDescription = contentDescription,
        modifier = if (size != null) {
            // A null size leaves sizing to the modifier or the painter's intrinsic size.
            modifier.size(size.value)
        } else {
            modifier
        },
        colorFilter = if (isInDarkMode() && icon.darkModeTintColor != null) {
            // In dark mode, darkModeTintColor outranks tintColor. With neither, no filter is
            // applied and the drawable keeps its own colours.
            ColorFilter.tint(icon.darkModeTintColor!!)
        } else if (tintColor != null) {
            ColorFilter.tint(tintColor)
        } else null
    )
}

@Composable
fun QBottomNavIcon(
    icon: QIcon,
    size: IconSize,
    selected: Boolean
) {
    // Always uses res with a tint, so darkModeRes and darkModeTintColor never apply here.
    Image(
        painter = painterResource(icon.res),
        contentDescription = null,
        modifier = Modifier.size(size.value),
        colorFilter = ColorFilter.tint(
            if (selected) MaterialTheme.colorScheme.getQPrimary() else MaterialTheme.colorScheme.getGray500()
        )
    )
}
