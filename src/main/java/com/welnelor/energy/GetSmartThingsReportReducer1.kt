/*
 * Marks SmartThings as unregistered. Every other field, including isLoading and any stored device
 * totals, keeps its value.
 */
package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object GetSmartThingsReportReducer1 : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        return context.state.copy(
            isSmartThingsRegistered = false,
        )
    }
}
