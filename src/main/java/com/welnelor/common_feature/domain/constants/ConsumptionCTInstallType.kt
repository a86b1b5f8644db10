/*
 * Maps integer install codes to consumption CT install types: 0, 1 and 2 map to Grid, Load and
 * NotInstalled, while null or any other code, such as 5, falls back to Load.
 */
package com.welnelor.common_feature.domain.constants

/**
 * ConsumptionCTInstallType
 */

enum class ConsumptionCTInstallType(val code: Int) {
    Grid(0),
    Load(1),
    NotInstalled(2),
    ;

    companion object {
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
