/*
 * Forwards each invocation to the plus-click callback, adding no logic of its own.
 */
package com.welnelor.products.home_appliance

internal class HomeApplianceSetTemperaturePlusLambda
    (private val onClickPlus: () -> Unit): () -> Unit {
    override fun invoke() {
        onClickPlus.invoke()
    }
}
