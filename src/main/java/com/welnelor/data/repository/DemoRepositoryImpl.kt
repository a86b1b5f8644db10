/*
 * Answers every demo-mode query from one bundled JSON file. Each public method walks a fixed key
 * path into the lazily parsed site, going through the variant and a period key where they apply.
 * It then hands the branch to a mapper and wraps the outcome with demo. All calls return
 * synchronously, and a key missing at any level becomes a SourceResult.Error rather than an
 * exception.
 */
package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.CldSmartThingsTodayConsumption
import com.welnelor.domain.model.cloud.CldTelemetries
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.DemoRepository
import remote.entity.cloud.CldACDeviceTelemetryResponse
import remote.entity.cloud.CldSmartThingsApplianceResponse
import remote.entity.cloud.CldSmartThingsHistoryResponse
import remote.entity.cloud.DeviceReportResponse
import remote.entity.cloud.Gen3DeviceList
import remote.entity.realtime.MonitoringDataResponse
import remote.mapper.cloud.CldMonitoringMapper
import remote.mapper.cloud.CldThirdPartyMapper
import remote.mapper.cloud.DeviceReportMapper
import remote.mapper.realtime.RealtimeMapper

/**
 * Demo mode's sample site. The data is the resource demo/site.json, written in the shapes the cloud
 * API returns, and each result is built from it with the same mappers as the live data. The
 * report sets come in an AC ("ac") and a DC ("dc") variant.
 */
class DemoRepositoryImpl : DemoRepository {

    /**
     * The sample site as stored in demo/site.json.
     */
    private class DemoSite(
        @SerializedName("report") val report: Map<String, Map<String, DeviceReportResponse>>?,
        @SerializedName("smart_things") val smartThings: Map<String, CldSmartThingsHistoryResponse>?,
        @SerializedName("appliances") val appliances: CldSmartThingsApplianceResponse?,
        @SerializedName("energy_storage") val energyStorage: Gen3DeviceList?,
        @SerializedName("ac_telemetries") val acTelemetries: CldACDeviceTelemetryResponse?,
        @SerializedName("realtime") val realtime: Map<String, MonitoringDataResponse>?,
    )

    /**
     * Read once, on first use, through the class loader.
     */
    private val site: DemoSite by lazy {
        /**
         * Both !! throw when the class loader or the resource is missing. Inside lazy, that
         * exception reaches the caller of whichever method first touches site, and because a
         * failed initializer stores nothing, the next access tries again.
         */
        DemoRepositoryImpl::class.java.classLoader!!.getResourceAsStream(DEMO_SITE)!!.reader().use {
            // use closes the reader once Gson has filled DemoSite. A top-level key absent from the
            // file leaves its field null, which demo later turns into DataNullException.
            Gson().fromJson(it, DemoSite::class.java)
        }
    }

    /**
     * A part missing from the data file gives DataNullException.
     */
    private inline fun <T> demo(block: () -> T?): SourceResult<T> =
        block()?.let { SourceResult.Success(it) } ?: SourceResult.Error(SourceException.DataNullException)

    /**
     * For example, false gives "dc", so DC sites read report["dc"] and realtime["dc"].
     */
    private fun variant(isAC: Boolean) = if (isAC) "ac" else "dc"

    /**
     * For example, report(true, "month") reads report["ac"]["month"]; a missing variant or period
     * stops the chain at null.
     */
    private fun report(isAC: Boolean, period: String): SourceResult<DeviceReport> =
        demo { site.report?.get(variant(isAC))?.get(period)?.let(DeviceReportMapper::getDeviceReport) }

    /**
     * SmartThings history has no variant level, so the period key is looked up directly.
     */
    private fun smartThings(period: String): SourceResult<CldSmartThingsReport> =
        demo { site.smartThings?.get(period)?.let(CldThirdPartyMapper::toSmartThingsDeviceHistory) }

    /**
     * The six report getters differ only in the period key: yesterday, today, day, month, year and
     * lifetime.
     */
    override fun getYesterdayGenerationData(isAC: Boolean): SourceResult<DeviceReport> = report(isAC, "yesterday")

    override fun getTodayGenerationData(isAC: Boolean): SourceResult<DeviceReport> = report(isAC, "today")

    override fun getDayChartData(isAC: Boolean): SourceResult<DeviceReport> = report(isAC, "day")

    override fun getMonthChartData(isAC: Boolean): SourceResult<DeviceReport> = report(isAC, "month")

    override fun getYearChartData(isAC: Boolean): SourceResult<DeviceReport> = report(isAC, "year")

    override fun getLifetimeChartData(isAC: Boolean): SourceResult<DeviceReport> = report(isAC, "lifetime")

    /**
     * Uses the "today" entry of the SmartThings map with its own consumption mapper, not the
     * history mapper that smartThings() applies.
     */
    override fun getSmartThingsTodayData(): SourceResult<CldSmartThingsTodayConsumption> =
        demo { site.smartThings?.get("today")?.let(CldThirdPartyMapper::toTodaySmartthingsConsumption) }

    /**
     * One appliance's last seven days, the series the appliance screens chart.
     */
    override fun getSmartThingsChartItem(): SourceResult<CldSmartThingsReport> = smartThings("item")

    override fun getSmartThingsDayChartData(): SourceResult<CldSmartThingsReport> = smartThings("day")

    override fun getSmartThingsMonthChartData(): SourceResult<CldSmartThingsReport> = smartThings("month")

    override fun getSmartThingsYearChartData(): SourceResult<CldSmartThingsReport> = smartThings("year")

    override fun getSmartThingsLifetimeData(): SourceResult<CldSmartThingsReport> = smartThings("lifetime")

    /**
     * The appliance list is a single object with neither variant nor period.
     */
    override fun getSmartThingsList(): SourceResult<List<CldSmartThingsHomeAppliance>> =
        demo { site.appliances?.let(CldThirdPartyMapper::toHomeApplianceList) }

    override fun getEnergyStorage(): SourceResult<CldTelemetries> =
        demo { site.energyStorage?.let(CldMonitoringMapper::toDemoEnergyStorage) }

    /**
     * Same result type as getEnergyStorage, but built from a separate branch with a different
     * mapper.
     */
    override fun getACTelemetries(): SourceResult<CldTelemetries> =
        demo { site.acTelemetries?.let(CldMonitoringMapper::toACEnergyStorage) }

    /**
     * systemConfig is passed to the mapper together with the variant's monitoring entry.
     */
    override fun getRealtimeData(systemConfig: SystemConfig, isAC: Boolean): SourceResult<CldRealtimeMonitoring> =
        demo { site.realtime?.get(variant(isAC))?.let { RealtimeMapper.toCldRealtimeMonitoring(systemConfig, it) } }

    private companion object {
        /**
         * ClassLoader resource names are relative to the classpath root and take no leading slash.
         */
        const val DEMO_SITE = "demo/site.json"
    }
}
