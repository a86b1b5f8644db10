/*
 * Forwards each invocation to the minus-click callback, adding no logic of its own.
 */
package com.welnelor.products.home_appliance

internal class HomeApplianceSetTemperatureMinusLambda
    (private val onClickMinus: () -> Unit): () -> Unit {
    override fun invoke() {
        onClickMinus.invoke()
    }
}
