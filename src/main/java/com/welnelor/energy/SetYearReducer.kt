/*
 * Switches the energy state to the Year tab, setting timeline, displayed date, today, a UTC
 * date-time and a month range built from one prefix.
 */
package com.welnelor.energy

import com.welnelor.energy.util.EnergyTab
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetYearReducer(
    private val ldt: LocalDateTime,
    private val request: String,
    private val timeline: String,
    private val date: String,
    private val today: DateTime,
) : (SimpleContext<EnergyState>) -> EnergyState {

    override fun invoke(context: SimpleContext<EnergyState>) = with(context.state) {
        // The labels are needed because inside with(context.state) bare names resolve to the
        // state's own properties; a request of "2023" gives requestFrom "202301" and requestTo
        // "202312".
        copy(
            timeline = this@SetYearReducer.timeline,
            currentTime = date,
            currentDateTime = ldt.toDateTime(DateTimeZone.UTC),
            today = this@SetYearReducer.today,
            selectTab = EnergyTab.Year,
            requestFrom = "${request}01",
            requestTo = "${request}12"
        )
    }
}
