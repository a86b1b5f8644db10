/*
 * Holds one immutable snapshot of a heat pump screen: loading and online flags, then switch,
 * temperature, unit and mode fields for the main unit and for the indoor unit, plus chart data and
 * temperature limits. Every default is false, zero or empty, so a no-argument instance is a blank
 * starting state.
 */
package com.welnelor.products.home_appliance.heat_pump

import com.github.mikephil.charting.data.BarEntry

/**
 * As a data class it gets value equality and copy(), so changing one field means making a new
 * instance. generationData uses the MPAndroidChart BarEntry type, and xAxis holds plain string
 * labels.
 */
data class HeatPumpState(
    val isLoading: Boolean = false,
    val isOnline: Boolean = false,
    val mainSwitchOn: Boolean = false,
    val mainCurrentTemperature: Double = 0.0,
    val mainCurrentTemperatureUnit: String = "",
    val mainMode: String = "",
    val supportMode: List<String> = emptyList(),
    val selectModeIndex: Int = 0,
    val mainSetTemperature: Double = 0.0,
    val mainSetTemperatureUnit: String = "",
    val roomName: String = "",
    val indoorSwitchOn: Boolean = false,
    val indoorCurrentTemperature: Double = 0.0,
    val indoorCurrentTemperatureUnit: String = "",
    val indoorMode: String = "",
    val indoorSetTemperature: Double = 0.0,
    val indoorSetTemperatureUnit: String = "",
    val name: String = "",
    val generationData: List<BarEntry> = emptyList(),
    val xAxis: List<String> = emptyList(),
    val todayGeneration: Double = 0.0,
    val minimumTemperature: Double = 0.0,
    val maximumTemperature: Double = 0.0,
    val setControlTemperature: Double = 0.0
)
