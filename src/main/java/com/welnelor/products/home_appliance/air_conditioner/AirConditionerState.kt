/*
 * Holds one immutable snapshot of an air conditioner's readings, settings and chart data. Every
 * field has a default, so a no-argument instance is a blank starting state, and as a data class,
 * updates are made by copy with changed fields.
 */
package com.welnelor.products.home_appliance.air_conditioner

import com.github.mikephil.charting.data.BarEntry

data class AirConditionerState(
    val isLoading: Boolean = false,
    val isOnline: Boolean = false,
    val isSwitchOn : Boolean = false,
    val currentTemperature : Double = 0.0,
    val currentTemperatureUnit : String = "",
    val mode : String = "",
    val supportMode :List<String> = emptyList(),
    val selectModeIndex :Int = 0,
    val setTemperature : Double = 0.0,
    val setTemperatureUnit : String = "",
    val roomName : String = "",
    val name : String = "",
    val generationData: List<BarEntry> = emptyList(),
    val xAxis : List<String> = emptyList(),
    val todayGeneration: Double = 0.0,
    val minimumTemperature : Double = 0.0,
    val maximumTemperature : Double = 0.0,
    val setControlTemperature : Double = 0.0

)
