/*
 * Names the main and indoor units, each tied to a display string resource.
 */
package com.welnelor.products.home_appliance.heat_pump

import com.welnelor.design.R

enum class HeatPumpType(val stringRes: Int) {
    MAIN(R.string.main),
    INDOOR(R.string.indoor)
}
