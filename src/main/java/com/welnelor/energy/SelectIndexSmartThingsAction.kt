/*
 * Forwards a chosen index unchanged to the view model's selectIndexSmartThings method.
 */
package com.welnelor.energy

internal class SelectIndexSmartThingsAction(
    private val viewModel: EnergyViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.selectIndexSmartThings(index)
    }
}
