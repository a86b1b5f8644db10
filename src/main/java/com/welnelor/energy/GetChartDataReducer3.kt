package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only turns isLoading off; every other state field is left unchanged.
 */
internal object GetChartDataReducer3 :
    (SimpleContext<EnergyState>) -> EnergyState {
    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        return context.state.copy(
            isLoading = false
        )
    }
}
