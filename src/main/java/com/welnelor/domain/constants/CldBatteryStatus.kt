/*
 * Battery state enum: parseToCode maps "0" to Discharging and "1" to Charging, and sends any other
 * string, including an empty one, to Standby.
 */
package com.welnelor.domain.constants

enum class CldBatteryStatus {
    Charging,
    Discharging,
    Standby;

    companion object {
        fun parseToCode(value: String): CldBatteryStatus {
            return when (value) {
                "0" -> Discharging
                "1" -> Charging
                else -> Standby
            }
        }
    }
}
