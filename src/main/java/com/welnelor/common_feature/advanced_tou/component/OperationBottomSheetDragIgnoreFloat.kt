/*
 * Drag callback that does nothing with either the pointer change or the float amount.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.ui.input.pointer.PointerInputChange

internal val OperationBottomSheetDragIgnoreFloat: (PointerInputChange, Float) -> Unit = { _, _ -> }
