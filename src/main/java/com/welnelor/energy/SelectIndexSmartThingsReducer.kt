package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * value is stored as selectSmartThingsIndex with no range check against any list.
 */
internal class SelectIndexSmartThingsReducer(
    private val value: Int,
) : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        return context.state.copy(
            selectSmartThingsIndex = value
        )
    }

}
