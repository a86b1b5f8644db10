/*
 * Install positions for a consumption CT, each with an integer code.
 */
package com.welnelor.domain.constants

enum class ConsumptionCTInstallType(val code: Int) {
    Grid(0),
    Load(1),
    NotInstalled(2);

    companion object {
        /**
         * Codes 0, 1 and 2 map to their own entries; null or any other number, such as 5, falls
         * back to Load rather than NotInstalled.
         */
        fun parse(code: Int?): ConsumptionCTInstallType {
            return when (code) {
                Grid.code -> Grid
                Load.code -> Load
                NotInstalled.code -> NotInstalled
                else -> Load
            }
        }
    }
}
