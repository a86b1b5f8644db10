/*
 * Sets the shared scrolling flag to true each time the picker reports scrolling, whatever Boolean
 * value it passes.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.runtime.MutableState

class PickerScrollStartListener(
    private val isPickerInScroll: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(scrolling: Boolean) {
        isPickerInScroll.value = true
    }
}
