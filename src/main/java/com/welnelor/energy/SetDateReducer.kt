/*
 * Switches the view to the Day tab and stores the chosen date, its DateTime, today and the hour
 * request range.
 */
package com.welnelor.energy

import com.welnelor.energy.util.EnergyTab
import org.joda.time.DateTime
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetDateReducer(
    private val timeline: String,
    private val request: String,
    private val date: String,
    private val dateTime: DateTime,
    private val today: DateTime
) :
    (SimpleContext<EnergyState>) -> EnergyState {
    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        // requestFrom and requestTo append "00" and "23" to request, so "abc" gives "abc00" and
        // "abc23". When isDemoUS is set, the fixed label replaces the timeline argument.
        return context.state.copy(
            timeline = if (context.state.isDemoUS) "12:00 AM ~ 12:00 AM" else timeline,
            selectTab = EnergyTab.Day,
            requestFrom = "${request}00",
            requestTo = "${request}23",
            currentTime = date,
            currentDateTime = dateTime,
            today = today
        )
    }
}
