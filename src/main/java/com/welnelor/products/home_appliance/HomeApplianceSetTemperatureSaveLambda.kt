/*
 * Forwards each invocation to the onSave callback unchanged, adding no logic of its own.
 */
package com.welnelor.products.home_appliance

internal class HomeApplianceSetTemperatureSaveLambda
    (private val onSave: () -> Unit): () -> Unit {
    override fun invoke() {
        onSave.invoke()
    }
}
