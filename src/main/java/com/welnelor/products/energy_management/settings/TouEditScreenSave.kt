/*
 * Forwards each invocation to the view model's saveSchedule as a no-argument callback.
 */
package com.welnelor.products.energy_management.settings

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenSave(
    private val viewModel: TouEditViewModel
) : Function0<Unit> {
    override inline operator fun invoke() { viewModel.saveSchedule() }
}
