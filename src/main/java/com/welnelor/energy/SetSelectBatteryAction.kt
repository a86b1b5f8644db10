/*
 * Passes the battery selection flag unchanged to the view model's setSelectBattery setter.
 */
package com.welnelor.energy

internal class SetSelectBatteryAction(
    private val viewModel: EnergyViewModel,
) : (Boolean) -> Unit {
    override fun invoke(selectBattery: Boolean) {
        viewModel.setSelectBattery(selectBattery)
    }
}
