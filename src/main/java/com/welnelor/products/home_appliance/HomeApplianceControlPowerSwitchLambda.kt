/*
 * Adapts a no-argument power callback to a (Boolean) -> Unit listener, discarding the Boolean.
 */
package com.welnelor.products.home_appliance

internal class HomeApplianceControlPowerSwitchLambda
    (private val onClickPowerSwitch: () -> Unit): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onClickPowerSwitch.invoke()
    }
}
