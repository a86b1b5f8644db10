/*
 * Stores SmartThings energy for four device kinds, air conditioner, heat pump, smart plug and TV,
 * each as a total and a series. It also marks SmartThings as registered.
 */
package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class GetSmartThingsReportReducer2(
    private val totalAirConditioner: Double,
    private val totalHeatPump: Double,
    private val totalSmartPlug: Double,
    private val totalTV: Double,
    private val heatPumpGeneration: List<Double>,
    private val airConditionerGeneration: List<Double>,
    private val tvGeneration: List<Double>,
    private val smartPlugGeneration: List<Double>
) : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        // The combined total is the sum of the four device totals, taken from the constructor
        // values rather than from state. For example, 1.5 + 2.0 + 0.5 + 1.0 gives
        // totalSmartThingsEnergy 5.0.
        return context.state.copy(
            totalAirConditionerEnergy = totalAirConditioner,
            totalHeatPumpEnergy = totalHeatPump,
            totalSmartPlugEnergy = totalSmartPlug,
            totalTVEnergy = totalTV,
            totalSmartThingsEnergy = totalAirConditioner + totalHeatPump + totalSmartPlug + totalTV,
            isSmartThingsRegistered = true,
            smartPlugEnergy = smartPlugGeneration,
            airConditionerEnergy = airConditionerGeneration,
            heatPumpEnergy = heatPumpGeneration,
            tvEnergy = tvGeneration,
        )
    }
}
