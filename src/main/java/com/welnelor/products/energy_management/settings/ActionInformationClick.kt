/*
 * Wraps a no-argument callback so that each invocation simply forwards to it.
 */
package com.welnelor.products.energy_management.settings

internal class ActionInformationClick(
    private val onClickActionInformation: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickActionInformation.invoke()
    }
}
