/*
 * Side-effect type for the inverter product info container; declares no subclasses.
 */
package com.welnelor.products.energy_storage.inverter.product_info

sealed class InverterProductInfoSideEffect
