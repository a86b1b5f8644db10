/*
 * Holds today's production, today's and yesterday's energy scores, chart entries and a third-party
 * flag; numbers default to zero.
 */
package com.welnelor.common_feature.energy_flow

import com.github.mikephil.charting.data.Entry

data class ProductionState(
    val todayProduction: Double = 0.0,
    val todayEnergyScore: Double = 0.0,
    val yesterdayEnergyScore: Double = 0.0,
    val todayProductionEntryList: List<Entry> = emptyList(),
    val isThirdParty: Boolean = false,
)
