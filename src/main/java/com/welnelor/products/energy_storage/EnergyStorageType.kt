package com.welnelor.products.energy_storage

import com.welnelor.design.R

/**
 * stringRes is a string resource ID from com.welnelor.design.R, not text.
 */
enum class EnergyStorageType(val stringRes: Int) {
    BATTERY(R.string.battery),
    INVERTER(R.string.ess_title_1)
}
