/*
 * Sets the view model's selected day type to Weekday, then navigates to the EnergyStorageTouEdit
 * product destination, so the type is already stored before navigation starts.
 */
package com.welnelor.products.energy_management

import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootProductsDestination

internal class SelectWeekdayTouAction(
	private val viewModel: InverterSettingViewModel,
	private val rootNavigation: RootNavigation,
) : () -> Unit {
	override fun invoke() {
		viewModel.setSelectDayType(TouDayType.Weekday)
		rootNavigation.navigateToProduct(RootProductsDestination.EnergyStorageTouEdit)
	}
}
