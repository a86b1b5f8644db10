/*
 * Forwards each slider Float value, unchanged, to the onSliderValueChanged callback given at
 * construction.
 */
package com.welnelor.products.home_appliance

internal class HomeApplianceSetTemperatureSliderLambda
    (private val onSliderValueChanged: (Float) -> Unit): (Float) -> Unit {
    override fun invoke(p1: Float) {
        onSliderValueChanged.invoke(p1)
    }
}
