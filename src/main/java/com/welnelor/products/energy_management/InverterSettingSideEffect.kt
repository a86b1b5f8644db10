/*
 * Sealed set of one-off inverter setting events; its only case marks a successful save.
 */
package com.welnelor.products.energy_management

sealed class InverterSettingSideEffect {
    object OnSuccessSaveInverterSetting : InverterSettingSideEffect()
}
