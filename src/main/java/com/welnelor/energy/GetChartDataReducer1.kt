package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only turns isLoading on; every other state field is left unchanged.
 */
internal object GetChartDataReducer1 :
    (SimpleContext<EnergyState>) -> EnergyState {
    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        return context.state.copy(
            isLoading = true
        )
    }
}
