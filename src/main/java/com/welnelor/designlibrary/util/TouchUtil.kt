/*
 * Two Modifier extensions for touch: one clears focus on tap, the other makes an element clickable
 * without a ripple.
 */
package com.welnelor.designlibrary.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.addFocusCleaner(focusManager: FocusManager): Modifier {
    // Because the key is Unit, the tap detector is not restarted when a different focusManager is
    // passed.
    return this.pointerInput(Unit) {
        detectTapGestures(onTap = {
            focusManager.clearFocus()
        })
    }
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed{
    // composed lets each element remember its own interaction source across recompositions, and
    // indication null removes the press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}
