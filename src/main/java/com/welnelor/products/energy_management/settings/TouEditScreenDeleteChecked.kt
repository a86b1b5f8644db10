/*
 * Adapts the view model's deleteCheckedSchedules into a no-argument callback; each invocation
 * forwards straight to it.
 */
package com.welnelor.products.energy_management.settings

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenDeleteChecked(
    private val viewModel: TouEditViewModel
) : Function0<Unit> {
    override inline operator fun invoke() { viewModel.deleteCheckedSchedules() }
}
