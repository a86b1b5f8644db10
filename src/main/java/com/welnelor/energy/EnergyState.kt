/*
 * Holds everything one energy screen shows as a single immutable value implementing BaseState: the
 * chart type and tab, the four on/off series toggles, request bounds, per-point series for
 * production, consumption, grid, battery and charge level, the chart entries built from them,
 * their totals, and appliance energy figures. Every field has a default, so a new state starts
 * with empty lists, zero totals and isLoading false.
 */
package com.welnelor.energy

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.welnelor.core.base.BaseState
import com.welnelor.energy.util.EnergyTab
import org.joda.time.DateTime

/**
 * Kotlin runs each DateTime.now() default separately per construction, so currentDateTime and
 * today may differ slightly; copy() keeps both unchanged. socEntry alone allows null elements.
 */
data class EnergyState(
    val energyChartType: EnergyChartType = EnergyChartType.ALL,
    val timeline: String = "",
    val currentTime: String = "",
    val currentDateTime: DateTime = DateTime.now(),
    val today: DateTime = DateTime.now(),
    val requestFrom: String = "",
    val requestTo: String = "",
    val selectTab: EnergyTab = EnergyTab.Day,
    val isSelectProduced: Boolean = true,
    val isSelectConsumed: Boolean = true,
    val isSelectGrid: Boolean = true,
    val isSelectBattery: Boolean = true,

    val timelineEntry: List<String> = emptyList(),
    val producedEntry: List<Double> = emptyList(),
    val consumedEntry: List<Double> = emptyList(),
    val gridImportedEntry: List<Double> = emptyList(),
    val gridExportedEntry: List<Double> = emptyList(),
    val batteryDischargeEntry: List<Double> = emptyList(),
    val batteryChargeEntry: List<Double> = emptyList(),
    val chartEntry: List<BarEntry> = emptyList(),
    val xAxisList: List<String> = emptyList(),

    val totalProduced: Double = 0.0,
    val totalConsumed: Double = 0.0,
    val totalGridImported: Double = 0.0,
    val totalGridExported: Double = 0.0,
    val totalDischarged: Double = 0.0,
    val totalCharged: Double = 0.0,

    val socChart: List<Entry> = emptyList(),
    val socEntry: List<Double?> = emptyList(),

    val isThirdParty: Boolean = false,
    val isSmartThingsRegistered: Boolean = false,
    val smartThingsEnergyEntry: List<BarEntry> = emptyList(),
    val totalSmartThingsEnergy: Double = 0.0,
    val selectSmartThingsIndex: Int = 0,

    val totalHeatPumpEnergy: Double = 0.0,
    val totalAirConditionerEnergy: Double = 0.0,
    val totalTVEnergy: Double = 0.0,
    val totalSmartPlugEnergy: Double = 0.0,
    val heatPumpEnergy: List<Double> = emptyList(),
    val airConditionerEnergy: List<Double> = emptyList(),
    val tvEnergy: List<Double> = emptyList(),
    val smartPlugEnergy: List<Double> = emptyList(),
    val totalHomeApplianceEnergy: List<Double> = emptyList(),
    override val isLoading: Boolean = false,
    val isDemoUS: Boolean = false

) : BaseState
