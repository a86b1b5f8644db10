/*
 * Binds one appliance to onClick for rows shown while the list is unfiltered.
 */
package com.welnelor.products.home_appliance

internal class HomeApplianceItemClickAll(
    private val onClick: (HomeAppliance) -> Unit,
    private val item: HomeAppliance,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
