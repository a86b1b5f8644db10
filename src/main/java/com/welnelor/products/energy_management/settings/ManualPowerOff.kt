/*
 * Adapts a boolean callback into a no-argument one that always passes false.
 */
package com.welnelor.products.energy_management.settings

internal class ManualPowerOff(
    private val onManualPowerPlus: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onManualPowerPlus.invoke(false)
    }
}
