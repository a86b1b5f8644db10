package com.welnelor.energy

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets only isSelectBattery; the other selection flags are left unchanged.
 */
internal class SetSelectBatteryReducer(private val value: Boolean) : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>) = with(context.state) {
        copy(isSelectBattery = value)
    }
}
