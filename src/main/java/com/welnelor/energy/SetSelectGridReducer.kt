package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetSelectGridReducer(
    private val value: Boolean,
) : (SimpleContext<EnergyState>) -> EnergyState {

    /**
     * Sets only isSelectGrid; the other selection flags are left unchanged.
     */
    override fun invoke(context: SimpleContext<EnergyState>) =
        with(context.state) { copy(isSelectGrid = value) }
}
