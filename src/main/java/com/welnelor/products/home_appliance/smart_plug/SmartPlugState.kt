package com.welnelor.products.home_appliance.smart_plug

import com.github.mikephil.charting.data.BarEntry

/**
 * All defaults describe an offline, switched-off plug with empty chart data.
 */
data class SmartPlugState(
    val isLoading: Boolean = false,
    val isOnline: Boolean = false,
    val roomName: String = "",
    val isSwitchOn: Boolean = false,
    val name: String = "",
    val generationData: List<BarEntry> = listOf(),
    val xAxis: List<String> = listOf(),
    val todayGeneration: Double = 0.0,
)
