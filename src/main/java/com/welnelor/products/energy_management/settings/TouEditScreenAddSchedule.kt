/*
 * Wraps the view model's addTempSchedule call as a no-argument callback for the edit screen.
 */
package com.welnelor.products.energy_management.settings

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenAddSchedule(
    private val viewModel: TouEditViewModel
) : Function0<Unit> {
    override inline operator fun invoke() { viewModel.addTempSchedule() }
}
