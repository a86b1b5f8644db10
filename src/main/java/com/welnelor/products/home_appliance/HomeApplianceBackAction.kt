/*
 * Back action that pops the top destination off the main navigation back stack when invoked.
 */
package com.welnelor.products.home_appliance

import com.welnelor.core.navigation.MainNavigation

internal class HomeApplianceBackAction(
    private val mainNavigation: MainNavigation,
) : () -> Unit {
    override fun invoke() {
        mainNavigation.popBackStack()
    }
}
