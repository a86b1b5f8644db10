package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetSelectProducedReducer(
    private val value: Boolean,
) : (SimpleContext<EnergyState>) -> EnergyState {

    /**
     * Sets only isSelectProduced; the other selection flags are left unchanged.
     */
    override fun invoke(context: SimpleContext<EnergyState>) =
        with(context.state) { copy(isSelectProduced = value) }

}
