package com.welnelor.energy

import com.welnelor.energy.util.EnergyTab
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetLifetimeReducer(
    private val yearFrom: String,
    private val yearTo: String,
) : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>) = with(context.state) {
        // Year bounds go into requestFrom and requestTo, and the timeline reads "yearFrom ~ yearTo".
        copy(
            timeline = "$yearFrom ~ $yearTo",
            selectTab = EnergyTab.Lifetime,
            requestFrom = yearFrom,
            requestTo = yearTo
        )
    }
}
