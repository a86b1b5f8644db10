package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only turns isLoading off; the smart device fields are left as they are.
 */
internal object GetSmartThingsReportReducer3 : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        return context.state.copy(
            isLoading = false,
        )
    }
}
