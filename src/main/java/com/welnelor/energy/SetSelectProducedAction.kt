/*
 * Passes the produced selection flag unchanged to the view model's setSelectProduced setter.
 */
package com.welnelor.energy

internal class SetSelectProducedAction(
    private val viewModel: EnergyViewModel,
) : (Boolean) -> Unit {
    override fun invoke(selectProduced: Boolean) {
        viewModel.setSelectProduced(selectProduced)
    }
}
