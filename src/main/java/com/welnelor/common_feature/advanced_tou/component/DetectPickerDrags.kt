/*
 * Swallows plain vertical drags and drags that start after a long press on the element, marking
 * every such pointer change as consumed.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectPickerDrags() {
    // coroutineScope waits for both launched detectors, so the two listen side by side on the same
    // pointer input.
    coroutineScope {
        launch { detectVerticalDragGestures(onVerticalDrag = { change, _ -> change.consume() }) }
        launch { detectDragGesturesAfterLongPress(onDrag = { change, _ -> change.consume() }) }
    }
}
