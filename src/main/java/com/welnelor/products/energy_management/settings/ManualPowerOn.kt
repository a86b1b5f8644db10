/*
 * Adapts a boolean callback into a no-argument one that always passes true.
 */
package com.welnelor.products.energy_management.settings

internal class ManualPowerOn(
    private val onManualPowerPlus: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onManualPowerPlus.invoke(true)
    }
}
