/*
 * Hides the time picker by setting the shared flag to false; repeated calls leave it false.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState

internal class DismissTimePicker(
    private val showTimePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTimePicker.value = false
    }
}
