/*
 * Defines a closed set of energy-flow states, each a singleton whose flowList fixes which SubFlow
 * paths it holds. Because the class is sealed, a when over it can be exhaustive without an else
 * branch.
 */
package com.welnelor.common_feature.energy_flow.model

/**
 * flowList is set once per object and follows declaration order. For example, Case411 lists
 * PvToBattery before PvToLoad, while Case21 lists PvToLoad first.
 */
sealed class EnergyFlowCase(val flowList: List<SubFlow>) {
    /**
     * The only case with an empty list, meaning no sub-flow at all.
     */
    data object Case0 : EnergyFlowCase(listOf())

    /**
     * Cases 11 and 12 only feed the load, from battery and grid, with PvToLoad added in 11.
     */
    data object Case11 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.BatteryToLoad, SubFlow.GridToLoad))
    data object Case12 : EnergyFlowCase(listOf(SubFlow.BatteryToLoad, SubFlow.GridToLoad))

    /**
     * Cases 21 to 27 cover all seven non-empty combinations of PV feeding load, battery and grid,
     * with no other source.
     */
    data object Case21 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.PvToBattery, SubFlow.PvToGrid))
    data object Case22 : EnergyFlowCase(listOf(SubFlow.PvToBattery, SubFlow.PvToGrid))
    data object Case23 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.PvToGrid))
    data object Case24 : EnergyFlowCase(listOf(SubFlow.PvToGrid))
    data object Case25 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.PvToBattery))
    data object Case26 : EnergyFlowCase(listOf(SubFlow.PvToBattery))
    data object Case27 : EnergyFlowCase(listOf(SubFlow.PvToLoad))

    /**
     * Cases 311 to 316 cover the six combinations of PvToLoad, BatteryToLoad and BatteryToGrid
     * that contain at least one battery flow.
     */
    data object Case311 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.BatteryToLoad, SubFlow.BatteryToGrid))
    data object Case312 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.BatteryToGrid))
    data object Case313 : EnergyFlowCase(listOf(SubFlow.BatteryToLoad, SubFlow.BatteryToGrid))
    data object Case314 : EnergyFlowCase(listOf(SubFlow.BatteryToGrid))
    data object Case315 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.BatteryToLoad))
    data object Case316 : EnergyFlowCase(listOf(SubFlow.BatteryToLoad))

    /**
     * PV and battery both export to grid here, with or without PvToLoad.
     */
    data object Case321 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.PvToGrid, SubFlow.BatteryToGrid))
    data object Case322 : EnergyFlowCase(listOf(SubFlow.PvToGrid, SubFlow.BatteryToGrid))

    /**
     * Cases 411 to 414 always hold GridToLoad. Cases 421 to 424 instead always hold GridToBattery.
     */
    data object Case411 : EnergyFlowCase(listOf(SubFlow.PvToBattery, SubFlow.PvToLoad, SubFlow.GridToLoad))
    data object Case412 : EnergyFlowCase(listOf(SubFlow.PvToBattery, SubFlow.GridToLoad))
    data object Case413 : EnergyFlowCase(listOf(SubFlow.PvToLoad, SubFlow.GridToLoad))
    data object Case414 : EnergyFlowCase(listOf(SubFlow.GridToLoad))
    data object Case421 : EnergyFlowCase(listOf(SubFlow.PvToBattery, SubFlow.GridToBattery, SubFlow.GridToLoad))
    data object Case422 : EnergyFlowCase(listOf(SubFlow.PvToBattery, SubFlow.GridToBattery))
    data object Case423 : EnergyFlowCase(listOf(SubFlow.GridToBattery, SubFlow.GridToLoad))
    data object Case424 : EnergyFlowCase(listOf(SubFlow.GridToBattery))

    /**
     * The only case holding GeneratorToLoad, and it holds nothing else.
     */
    data object GeneratorToLoadCase: EnergyFlowCase(listOf(SubFlow.GeneratorToLoad))
}
