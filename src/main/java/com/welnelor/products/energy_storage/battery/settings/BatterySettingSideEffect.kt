/*
 * Side effects for battery settings, including a singleton object signalling the setting
 * succeeded.
 */
package com.welnelor.products.energy_storage.battery.settings

sealed class BatterySettingSideEffect {

    object OnSuccessBatterySetting : BatterySettingSideEffect()
}
