/*
 * Pairs each appliance type with its icon drawable from the design module.
 */
package com.welnelor.products.home_appliance

import com.welnelor.design.R

enum class HomeApplianceType(val res: Int) {
    TV(R.drawable.ic_re_tv_svg),
    HeatPump(R.drawable.ic_re_hydro_unit1_default_svg),
    AirConditioner(R.drawable.ic_re_air_conditioner_default_svg),
    SmartPlug(R.drawable.ic_re_smart_plug_default_svg)
}
