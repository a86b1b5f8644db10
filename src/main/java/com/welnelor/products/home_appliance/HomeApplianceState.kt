/*
 * Holds the whole screen state as one immutable value, so any change means copying it with new
 * fields.
 */
package com.welnelor.products.home_appliance

import com.welnelor.domain.model.thirdparty.SmartThingsFilter
import com.welnelor.products.home_appliance.util.HomeApplianceGuide

/**
 * Every field has a default, so a bare constructor call gives the starting screen: isLoading false
 * but isDeviceLoading true, all six guide steps in order, and selectRoomIndex at -1 while
 * selectLocationIndex is 0.
 */
data class HomeApplianceState(
    val isLoading: Boolean = false,
    val isRegistered: Boolean = true,
    val smartThingsGuide: List<HomeApplianceGuide> = listOf(
        HomeApplianceGuide.First,HomeApplianceGuide.Second,HomeApplianceGuide.Third,
        HomeApplianceGuide.Fourth,HomeApplianceGuide.Fifth,HomeApplianceGuide.Sixth),
    val smartThingsDevices: List<HomeAppliance> = listOf(),
    val isDeviceLoading: Boolean = true,
    val filterItems: List<SmartThingsFilter> = listOf(),
    val isAllSelect: Boolean = true,
    val isFiltered: Boolean = false,
    val selectRoomIndex: Int = -1,
    val selectLocationIndex: Int = 0,
    val selectRoomName: String = "",
    val selectRoomId: String = "",
    val selectLocationId: String = ""
)
