/*
 * Writes the chosen year into the shared picker state, which the confirm action reads later.
 */
package com.welnelor.energy

internal class YearPickerYearSetter(
    private val yearPickerYearDelegate: androidx.compose.runtime.MutableState<Int>,
) : Function1<Int, Unit> {
    override fun invoke(year: Int) {
        yearPickerYearDelegate.value = year
    }
}
