/*
 * Drag callback that does nothing with either the pointer change or the Offset amount.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal val OperationBottomSheetDragIgnoreOffset: (PointerInputChange, Offset) -> Unit = { _, _ -> }
