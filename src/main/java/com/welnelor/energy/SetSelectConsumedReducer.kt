package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetSelectConsumedReducer(
    private val value: Boolean,
) : (SimpleContext<EnergyState>) -> EnergyState {

    /**
     * Sets only isSelectConsumed; the other selection flags are left unchanged.
     */
    override fun invoke(context: SimpleContext<EnergyState>) =
        with(context.state) { copy(isSelectConsumed = value) }
}
