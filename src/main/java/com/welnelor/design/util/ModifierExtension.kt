/*
 * Adds Modifier extensions for touch handling. One clears focus whenever the modified area is
 * tapped. The other makes an element clickable without showing a ripple.
 */
package com.welnelor.design.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Captures onTap events and clears the current focus.
 *
 * @param focusManager [FocusManager]
 */
fun Modifier.addFocusCleaner(focusManager: FocusManager): Modifier {
    return this.pointerInput(Unit) {
        // A tap anywhere in the area removes focus from whichever element holds it.
        detectTapGestures(onTap = {
            focusManager.clearFocus()
        })
    }
}

/**
 * Clickable without a ripple indication
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The composed block gives remember a composition to run in, so each call site keeps one
    // interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}
