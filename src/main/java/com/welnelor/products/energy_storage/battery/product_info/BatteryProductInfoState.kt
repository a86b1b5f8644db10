/*
 * Holds battery pack details for display; the list defaults to empty until packs load.
 */
package com.welnelor.products.energy_storage.battery.product_info

import com.welnelor.domain.model.cloud.CldBatteryInformation

data class BatteryProductInfoState(
    val batteryPackInformation : List<CldBatteryInformation> = emptyList()
)
