/*
 * Side-effect root type used by the battery product info container.
 */
package com.welnelor.products.energy_storage.battery.product_info

sealed class BatteryProductInfoSideEffect {
}
