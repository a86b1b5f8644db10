/*
 * Lists the four one-shot navigation events the home appliance screen can emit.
 */
package com.welnelor.products.home_appliance

sealed class HomeApplianceSideEffect {

    object NavigateToAirConditioner : HomeApplianceSideEffect()

    object NavigateToHeatPump : HomeApplianceSideEffect()

    object NavigateToSmartPlug : HomeApplianceSideEffect()

    object NavigateToTV : HomeApplianceSideEffect()
}
