/*
 * Forwards each new value of the end-date permanent toggle straight to the view model.
 */
package com.welnelor.products.energy_management

private class EndDatePermanentReference(
	private val viewModel: InverterSettingViewModel,
) : (Boolean) -> Unit {
	override fun invoke(isPermanent: Boolean) {
		viewModel.setEndDatePermanent(isPermanent)
	}
}
