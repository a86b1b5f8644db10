/*
 * A shared callback that does nothing, for handlers that need no action.
 */
package com.welnelor.products.energy_management

private object InverterSettingsScreenNoOp : () -> Unit {
	override fun invoke() {
	}
}
