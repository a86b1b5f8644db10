/*
 * Passes the consumed selection flag unchanged to the view model's setSelectConsumed setter.
 */
package com.welnelor.energy

internal class SetSelectConsumedAction(
    private val viewModel: EnergyViewModel,
) : (Boolean) -> Unit {
    override fun invoke(selectConsumed: Boolean) {
        viewModel.setSelectConsumed(selectConsumed)
    }
}
