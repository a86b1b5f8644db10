/*
 * Goes back one screen by popping the root navigation back stack when invoked.
 */
package com.welnelor.products.energy_management

import com.welnelor.core.navigation.RootNavigation

private class PopBackStackAction(
	private val rootNavigation: RootNavigation,
) : () -> Unit {
	override fun invoke() {
		rootNavigation.popBackStack()
	}
}
