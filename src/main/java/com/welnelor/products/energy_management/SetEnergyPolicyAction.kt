/*
 * Calls the view model's setEnergyPolicy, with no arguments, when invoked.
 */
package com.welnelor.products.energy_management

private class SetEnergyPolicyAction(
	private val viewModel: InverterSettingViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.setEnergyPolicy()
	}
}
