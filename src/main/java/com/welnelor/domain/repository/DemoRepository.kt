/*
 * Declares non-suspend calls that return SourceResult-wrapped demo data in the same model types
 * CloudRepository uses. DeviceReport serves generation and charts, CldSmartThingsReport and
 * CldSmartThingsTodayConsumption serve the SmartThings views, and CldTelemetries and
 * CldRealtimeMonitoring serve telemetries and realtime data. No call takes a site, device or
 * token.
 */
package com.welnelor.domain.repository

import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.CldSmartThingsTodayConsumption
import com.welnelor.domain.model.cloud.CldTelemetries
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.remote.SourceResult

interface DemoRepository {
    /**
     * Each of the six generation and chart calls takes only isAC, so that flag is the only input
     * that can vary their result.
     */
    fun getYesterdayGenerationData(isAC: Boolean): SourceResult<DeviceReport>

    fun getTodayGenerationData(isAC: Boolean): SourceResult<DeviceReport>

    fun getDayChartData(isAC: Boolean): SourceResult<DeviceReport>

    fun getMonthChartData(isAC: Boolean): SourceResult<DeviceReport>

    fun getYearChartData(isAC: Boolean): SourceResult<DeviceReport>

    fun getLifetimeChartData(isAC: Boolean): SourceResult<DeviceReport>

    fun getSmartThingsTodayData(): SourceResult<CldSmartThingsTodayConsumption>

    fun getSmartThingsChartItem(): SourceResult<CldSmartThingsReport>

    fun getSmartThingsDayChartData(): SourceResult<CldSmartThingsReport>

    fun getSmartThingsMonthChartData(): SourceResult<CldSmartThingsReport>

    fun getSmartThingsYearChartData(): SourceResult<CldSmartThingsReport>

    fun getSmartThingsLifetimeData(): SourceResult<CldSmartThingsReport>

    fun getSmartThingsList(): SourceResult<List<CldSmartThingsHomeAppliance>>

    fun getEnergyStorage(): SourceResult<CldTelemetries>

    fun getACTelemetries(): SourceResult<CldTelemetries>

    /**
     * The only call that takes a SystemConfig as well as isAC.
     */
    fun getRealtimeData(systemConfig: SystemConfig, isAC: Boolean): SourceResult<CldRealtimeMonitoring>
}
