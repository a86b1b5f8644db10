/*
 * Lists the energy data periods, each paired with the string resource id for its label.
 */
package com.welnelor.energy.util

import com.welnelor.design.R

enum class EnergyTab(val stringRes: Int) {
    Day(R.string.common_data_day),
    Month(R.string.common_data_month),
    Year(R.string.common_data_year),
    Lifetime(R.string.common_data_lifetime)
}
