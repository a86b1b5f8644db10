/*
 * Copies the caller's precomputed series into EnergyState as an Orbit reduce function: it takes
 * the current state and returns a changed copy. Each constructor list goes into its matching state
 * field unchanged, with no mapping or length checks here. isThirdParty is the one value read from
 * the report itself.
 */
package com.welnelor.energy

import com.github.mikephil.charting.data.Entry
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.remote.SourceResult
import com.welnelor.energy.util.EnergyTab
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Writes a fetched report's series into state and always turns isLoading off.
 */
internal class GetChartDataReducer2(
    private val response: SourceResult<DeviceReport>,
    private val timeEntry: List<String>,
    private val producedData: List<Double>,
    private val mapToConsumptionEntry: List<Double>,
    private val demandData: List<Double>,
    private val mapToGridExportEntry: List<Double>,
    private val batteryDisChargeData: List<Double>,
    private val mapToBatteryChargeData: List<Double>,
    private val xAxisList: List<String>,
    private val mapToSocData: List<Entry>,
    private val socData: List<Double?>
) :
    (SimpleContext<EnergyState>) -> EnergyState {
    /**
     * The branch reads selectTab from the state current at reduce time, so the tab decides only
     * whether the two SOC fields are written. The other fields are written the same way in both
     * branches.
     */
    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        // Only the Day tab writes socChart and socEntry. Other tabs keep whatever
        // SOC values state already holds.
        if (context.state.selectTab == EnergyTab.Day) {
            // This needs response to be SourceResult.Success, because the unchecked cast throws
            // for any other SourceResult subtype. The same holds in the other branch. The caller
            // must send non-success results to another reducer, such as one that only turns
            // isLoading off.
            return context.state.copy(
                timelineEntry = timeEntry,
                producedEntry = producedData,
                consumedEntry = mapToConsumptionEntry,
                gridImportedEntry = demandData,
                gridExportedEntry = mapToGridExportEntry,
                batteryDischargeEntry = batteryDisChargeData,
                batteryChargeEntry = mapToBatteryChargeData,
                xAxisList = xAxisList,
                socChart = mapToSocData,
                socEntry = socData,
                isThirdParty = (response as SourceResult.Success).data.isThirdParty,
                isLoading = false
            )
        } else {
            return context.state.copy(
                timelineEntry = timeEntry,
                producedEntry = producedData,
                consumedEntry = mapToConsumptionEntry,
                gridImportedEntry = demandData,
                gridExportedEntry = mapToGridExportEntry,
                batteryDischargeEntry = batteryDisChargeData,
                batteryChargeEntry = mapToBatteryChargeData,
                xAxisList = xAxisList,
                isThirdParty = (response as SourceResult.Success).data.isThirdParty,
                isLoading = false
            )
        }
    }
}
