/*
 * SmartThings device kinds keyed by a display string; Unknown has an empty code.
 */
package com.welnelor.domain.constants

enum class SmartThingsDevice(val code: String) {
    SmartPlug("Smart Plug"),
    AirConditioner("Air Conditioner"),
    HeatPump("HeatPump"),
    TV("TV"),
    Unknown("");
    companion object {
        /**
         * Matching is exact and case-sensitive, so "smart plug" or "Heat Pump" gives Unknown, as
         * does empty input.
         */
        fun parse(value: String): SmartThingsDevice {
            return when (value) {
                "Smart Plug" -> SmartPlug
                "Air Conditioner" -> AirConditioner
                "HeatPump" -> HeatPump
                "TV" -> TV
                else -> Unknown
            }
        }
    }
}
