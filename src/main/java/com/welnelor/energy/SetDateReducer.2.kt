/*
 * Reducer that applyDate hands to reduce: it returns a copy of the current state, with timeline,
 * chartRequest, date, requestDateTime and today given to copy and all other fields kept.
 */
package com.welnelor.energy

import org.joda.time.DateTime
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetDateReducer(
    private val timeline: String,
    private val request: String,
    private val date: String,
    private val dateTime: DateTime,
    private val today: DateTime,
) : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>) = with(context.state) {
        copy(
            timeline = timeline,
            chartRequest = request,
            date = date,
            requestDateTime = dateTime,
            today = today
        )
    }
}
