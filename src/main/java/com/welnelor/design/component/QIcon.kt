/*
 * Draws icons from drawable resources described by QIcon values, and switches to a dark-mode
 * drawable and tint when the theme reports dark mode. The general composable takes the icon and
 * its size under several parameter names and uses the first one that is not null. The bottom
 * navigation variant always uses the light drawable and tints it by selection state.
 */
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

/**
 * Subclasses supply res. When darkModeRes or darkModeTintColor is null, dark mode falls back to
 * res and to the caller's tint.
 */
sealed class QIcon(
    val res: Int,
    val darkModeRes: Int? = null,
    val darkModeTintColor: Color? = null
)

@Composable
fun QIcon(
    icon: QIcon? = null,
    size: IconSize? = null,
    modifier: Modifier = Modifier,
    tint: Color? = null, // use default tint color
    contentDescription: String? = null,
    // Other names callers pass the icon and its size under.
    qIcon: QIcon? = null,
    imageVector: QIcon? = null,
    iconSize: IconSize? = null,
) {
    /**
     * Precedence is icon, then qIcon, then imageVector. If all three are null this throws
     * NullPointerException.
     */
    val icon = (icon ?: qIcon ?: imageVector)!!
    /**
     * With no size under either name, the modifier is left as is and the image takes the painter's
     * intrinsic size.
     */
    val size = size ?: iconSize
    val iconId = if (isInDarkMode() && icon.darkModeRes != null) {
        icon.darkModeRes!!
    } else {
        icon.res
    }


    Image(
        painter = painterResource(iconId),
        contentDescription = contentDescription,
        modifier = if (size != null) {
            modifier.size(size.value)
        } else {
            modifier
        },
        colorFilter = if (isInDarkMode() && icon.darkModeTintColor != null) {
            // In dark mode, darkModeTintColor outranks tint. With neither, no filter is
            // applied and the drawable keeps its own colours.
            ColorFilter.tint(icon.darkModeTintColor!!)
        } else if (tint != null) {
            ColorFilter.tint(tint)
        } else null
    )
}

@Composable
fun QBottomNavIcon(
    icon: QIcon,
    size: IconSize,
    selected: Boolean
) {
    // darkModeRes is ignored here. The tint is qPrimary when selected and gray500 otherwise.
    Image(
        painter = painterResource(icon.res),
        contentDescription = null,
        modifier = Modifier.size(size.value),
        colorFilter = ColorFilter.tint(
            if (selected) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray500
        )
    )
}
