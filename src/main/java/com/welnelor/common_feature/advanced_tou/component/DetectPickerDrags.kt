package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectPickerDrags() {
    // Consuming each vertical drag change keeps enclosing scrollable containers from also
    // scrolling.
    detectVerticalDragGestures(onVerticalDrag = { change, _ -> change.consume() })
    detectDragGesturesAfterLongPress(onDrag = { change, _ -> change.consume() })
}
