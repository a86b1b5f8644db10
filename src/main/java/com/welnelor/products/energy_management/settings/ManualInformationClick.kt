/*
 * Wraps a no-argument callback so that each invocation simply forwards to it.
 */
package com.welnelor.products.energy_management.settings

internal class ManualInformationClick(
    private val onClickManualInformation: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickManualInformation.invoke()
    }
}
