/*
 * Pairs a bottom sheet title, empty by default, with composable content that is handed a callback.
 */
package com.welnelor.core.base

import androidx.compose.runtime.Composable

data class QBottomSheetLayoutState(val title: String = "", val content: @Composable (() -> Unit) -> Unit)
