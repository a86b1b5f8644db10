/*
 * Sealed root for heat pump side effects; subclasses must sit in this package and module.
 */
package com.welnelor.products.home_appliance.heat_pump

sealed class HeatPumpSideEffect
