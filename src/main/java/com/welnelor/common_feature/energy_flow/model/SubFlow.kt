/*
 * Source-to-destination energy routes between PV, battery, grid, generator and load.
 */
package com.welnelor.common_feature.energy_flow.model

enum class SubFlow {
    BatteryToLoad,
    BatteryToGrid,
    GridToBattery,
    GridToLoad,
    PvToBattery,
    PvToGrid,
    PvToLoad,
    GeneratorToLoad,
}
