/*
 * Carries a device's on state, temperatures with separate unit strings, mode and mode list, and a
 * sub-prefixed copy of most.
 */
package com.welnelor.domain.model.thirdparty

/**
 * Every field is nullable, so any reading may be absent.
 */
data class SmartThingsDeviceStatus(
    val isOn: Boolean?,
    val currentTemperature: Double?,
    val currentTemperatureUnit: String?,
    val setTemperature: Double?,
    val setTemperatureUnit: String?,
    val mode: String?,
    val modeList: List<String>?,
    val subIsOn: Boolean?,
    val subCurrentTemperature: Double?,
    val subCurrentTemperatureUnit: String?,
    val subSetTemperature: Double?,
    val subSetTemperatureUnit: String?,
    val subMode: String?,
    val minTemperature: Double?,
    val maxTemperature: Double?
)
