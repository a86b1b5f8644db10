package com.welnelor.common_feature.energy_flow.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

/**
 * Makes the composable visible or invisible by toggling the alpha value.
 *
 * @param isVisible `true` to make the composable visible, `false` to make it invisible.
 *
 * @return Modifier with the alpha set for visibility.
 */
fun Modifier.visible(visible: Boolean): Modifier = composed {
    // Alpha 0 only stops drawing, so the element still takes up layout space and still receives
    // touches.
    alpha(if (visible) 1F else 0F)
}
