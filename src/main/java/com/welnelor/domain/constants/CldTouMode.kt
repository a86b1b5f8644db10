/*
 * Time-of-use operating modes, each paired with a single-digit string code. Select has an empty
 * code and serves as the unset choice.
 */
package com.welnelor.domain.constants

enum class CldTouMode(val code: String) {
    Select(""),
    NoOperation("0"),
    SelfConsumption("1"),
    Manual("2"),
    StopChargingFromGrid("3"),
    StopDischarging("4"),
    ChargeFromSolar("5"),
    ChargeFromSolarAndGrid("6"),
    MaximizeExport("7"),
    MaximizeSelfConsumption("8"),
    ZeroExport("9");

    companion object {
        /**
         * Maps exactly "0" through "9" back to their modes. Any other input, including an empty or
         * padded string such as " 1", falls back to Select, so parseToCode(Select.code) returns
         * Select.
         */
        fun parseToCode(value: String): CldTouMode {
            return when (value) {
                "0" -> NoOperation
                "1" -> SelfConsumption
                "2" -> Manual
                "3" -> StopChargingFromGrid
                "4" -> StopDischarging
                "5" -> ChargeFromSolar
                "6" -> ChargeFromSolarAndGrid
                "7" -> MaximizeExport
                "8" -> MaximizeSelfConsumption
                "9" -> ZeroExport
                else -> Select
            }
        }
    }
}
