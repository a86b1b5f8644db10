/*
 * Backs an energy chart screen whose state lives in an Orbit container, and every public method
 * here launches an intent against that state. Picking a tab sets a request range through helpers
 * and reducers, and getChartData then fetches a multi-series report from either the demo
 * repository or the cloud use case. That report is scaled, negated and turned into labels before
 * it is stored. A successful report starts a separate smart-things appliance fetch and a chart
 * redraw. getTimeLineAtIndex reads the latest state directly, outside any intent.
 */
package com.welnelor.energy

import com.github.mikephil.charting.data.Entry
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTime
import com.welnelor.core.util.toOrdinalDate
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.ReportType
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.DemoRepository
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase
import com.welnelor.energy.chart.toAxisLabelForDay
import com.welnelor.energy.chart.toAxisLabelForLifetime
import com.welnelor.energy.chart.toAxisLabelForMonth
import com.welnelor.energy.chart.toAxisLabelForYear
import com.welnelor.energy.util.EnergyTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class EnergyViewModel @Inject constructor(
    private val manager: HomeManager,
    private val cldDeviceUseCase: CldDeviceUseCase,
    private val cldThirdPartyUseCase: CldThirdPartyUseCase,
    private val demoRepository: DemoRepository
) : BaseViewModel(), ContainerHost<EnergyState, EnergySideEffect> {

    /**
     * The starting chart type depends on the system config: AC_Case1 maps to NoBattery,
     * AC_Case1_NoConsumption maps to NoConsumptionCT, AC_Case8 maps to NoPV, and any other config
     * shows ALL. Demo US mode needs both the US region and demo mode.
     */
    override val container = container<EnergyState, EnergySideEffect>(
        EnergyState(
            energyChartType = when (CommonConfig.systemConfig) {
                SystemConfig.AC_Case1 -> EnergyChartType.NoBattery
                SystemConfig.AC_Case1_NoConsumption -> EnergyChartType.NoConsumptionCT
                SystemConfig.AC_Case8 -> EnergyChartType.NoPV
                else -> EnergyChartType.ALL
            },
            isDemoUS = manager.isUS() && manager.isDemo
        )
    )

    /**
     * A null energyStorage or install date passes null into Joda's DateTime(Object) constructor,
     * which means the current instant, so the lifetime range then starts this year.
     */
    val installDate = DateTime(manager.energyStorage?.installDate?.toLong()).withZone(DateTimeZone.UTC)
    /**
     * If the fixed demo date fails to parse, the current time is used instead.
     */
    val demoUSDate = "20250307".toDateTime(QDateFormat.EnergyDayChartRequest) ?: DateTime.now()

    /**
     * This block must stay below installDate and demoUSDate, because setSelectTab reads demoUSDate
     * and the properties are initialized in declaration order.
     */
    init {
        setSelectTab(EnergyTab.Day)

        // With no consumption CT, only the produced series stays selected. Each setter below also
        // triggers its own redraw.
        if (CommonConfig.systemConfig == SystemConfig.AC_Case1_NoConsumption) {
            initNoConsumptionCtCase()
        }
    }

    private fun initNoConsumptionCtCase() {
        setSelectProduced(true)
        setSelectConsumed(false)
        setSelectGrid(false)
        setSelectBattery(false)
    }

    fun setSelectTab(value: EnergyTab) = intent {
        // Demo US mode pins the date so it matches the canned demo data. Otherwise the local
        // wall-clock fields are kept and labelled UTC without conversion, so 14:30 local becomes
        // 14:30 UTC.
        val date = if (state.isDemoUS) demoUSDate else LocalDateTime.now().toDateTime(DateTimeZone.UTC)
        // Tab values not listed here leave the range and data unchanged.
        when (value) {
            EnergyTab.Day -> {
                setDate(date)
            }
            EnergyTab.Month -> {
                setYearAndMonth(date.year, date.monthOfYear)
            }
            EnergyTab.Year -> {
                setYear(date.year)
            }
            EnergyTab.Lifetime -> {
                setLifetime()
            }
            else -> Unit
        }
    }

    /**
     * Unlike the month and year setters, this one passes the view model itself to the helper
     * rather than the intent scope.
     */
    fun setDate(dateTime: DateTime) = intent {
        applyDate(dateTime, this@EnergyViewModel)
    }

    fun setYearAndMonth(year: Int, month: Int) = intent {
        setYearAndMonthAction(year, month, this)
    }

    fun setYear(year: Int) = intent {
        setYearAction(year, this)
    }

    /**
     * The lifetime range runs from the install year to the current year, both formatted as
     * strings. Demo US mode uses a fixed start year. The fetch is started only after the reducer
     * has stored the range.
     */
    private fun setLifetime() = intent {
        val time = LocalDateTime.now()
        val installYear = if (state.isDemoUS) "2025" else installDate.format(QDateFormat.EnergyLifetimeChart)
        val currentYear = time.format(QDateFormat.EnergyLifetimeChart)

        reduce(SetLifetimeReducer(installYear, currentYear))
        getChartData()
    }

    /**
     * Inside the intent, this.setChartData() resolves to an extension on the intent scope, not to
     * the private member, so it redraws within the same intent.
     */
    fun setSelectProduced(value: Boolean) = intent {
        reduce(SetSelectProducedReducer(value))
        this.setChartData()
    }

    fun setSelectConsumed(value: Boolean) = intent {
        reduce(SetSelectConsumedReducer(value))
        this.setChartData()
    }

    fun setSelectGrid(value: Boolean) = intent {
        reduce(SetSelectGridReducer(value))
        this.setChartData()
    }

    fun setSelectBattery(value: Boolean) = intent {
        reduce(SetSelectBatteryReducer(value))
        this.setChartData()
    }

    fun getChartData() = intent {
        // State is reduced once before the fetch, then again only on Success or Error. Any other
        // result type leaves it as this first reducer set it.
        reduce(GetChartDataReducer1)

        // Demo mode returns canned data per tab, with the US flag passed through. Lifetime and any
        // other tab fall to the lifetime data.
        val result = if (manager.isDemo) {
            when(state.selectTab) {
                EnergyTab.Day -> demoRepository.getDayChartData(manager.isUS())
                EnergyTab.Month -> demoRepository.getMonthChartData(manager.isUS())
                EnergyTab.Year -> demoRepository.getYearChartData(manager.isUS())
                else -> demoRepository.getLifetimeChartData(manager.isUS())
            }
        } else {
            // All seven report types go in a single request as one comma-separated list of their
            // values.
            val sourceKeys = listOf(
                ReportType.Generation,
                ReportType.Demand,
                ReportType.FeedIn,
                ReportType.Consumption,
                ReportType.Charge,
                ReportType.Discharge,
                ReportType.SOC
            ).joinToString(",") { it.value }

            // The range comes from state set by the tab helpers, and the interval follows the tab:
            // minute for Day, daily for Month, monthly for Year, yearly otherwise.
            cldDeviceUseCase.getReport(
                siteId = manager.siteId,
                type = sourceKeys,
                from = state.requestFrom,
                to = state.requestTo,
                timeZone = manager.timezoneId,
                interval = when(state.selectTab) {
                    EnergyTab.Day -> ReportInterval.Minute
                    EnergyTab.Month -> ReportInterval.Daily
                    EnergyTab.Year -> ReportInterval.Monthly
                    else -> ReportInterval.Yearly
                }
            )
        }

        if (result is SourceResult.Success) {
            // Demo and cloud results both go through this same cast to DeviceReport.
            val data = result.data as DeviceReport

            // Missing points become 0 before scaling, so null becomes 0.0 and 1.25 becomes 1250.0.
            val generation = data.generationData.map { (it ?: 0.0) * 1000 }
            val consumption = data.consumptionData.map { (it ?: 0.0) * 1000 }
            val batteryCharge = data.batteryChargeData.map { (it ?: 0.0) * 1000 }
            val batteryDischarge = data.batteryDischargeData.map { (it ?: 0.0) * 1000 }
            val feedIn = data.feedInData.map { (it ?: 0.0) * 1000 }
            val demand = data.demandData.map { (it ?: 0.0) * 1000 }
            val timelineEntry = data.collectionTime
            // SOC keeps its nulls and is not scaled.
            val soc = data.socData.toList()

            // Flows drawn below the axis are negated
            val consumptionAxis = consumption.map { it.times(-1) }
            val feedInAxis = feedIn.map { it.times(-1) }
            val batteryChargeAxis = batteryCharge.map { it.times(-1) }
            // Null SOC points are dropped, but each entry keeps its original index as x, so gaps
            // stay in place: [50, null, 60] gives entries (0, 50) and (2, 60).
            val socEntry = soc.mapIndexedNotNull { index, value -> value?.let { Entry(index.toFloat(), it.toFloat()) } }

            val responseFormat = when(state.selectTab) {
                EnergyTab.Day -> QDateFormat.EnergyDayChartResponse
                EnergyTab.Month -> QDateFormat.EnergyMonthChartResponse
                EnergyTab.Year -> QDateFormat.EnergyYearChartResponse
                else -> QDateFormat.EnergyLifetimeChartResponse
            }

            // Timestamps are parsed with the format for the current tab, and an entry that is
            // missing or fails to parse stays null.
            val timelineEntryDate = timelineEntry.map { it?.toDateTime(responseFormat) }

            val timelineAxisLabel = when(state.selectTab) {
                // Day labels have one entry per point plus a closing "24", so n points give n + 1
                // axis labels.
                EnergyTab.Day -> timelineEntryDate.map { it?.toAxisLabelForDay() ?: "" }.plus("24")

                // The month axis gets one label per day of the first point's month, for example 29
                // for a leap-year February. It falls back to 30 when there is no first point or it
                // failed to parse.
                EnergyTab.Month -> (1..(timelineEntryDate.firstOrNull()?.dayOfMonth()?.maximumValue ?: 30)).map { it.toAxisLabelForMonth() }

                // The year axis always has 12 labels, whatever the data holds.
                EnergyTab.Year -> (1..12).map { it.toAxisLabelForYear() }

                else -> timelineEntryDate.map { it?.toAxisLabelForLifetime() ?: "" }
            }

            // These per-point labels are the ones getTimeLineAtIndex reads back, and a null date
            // becomes an empty string.
            val timelineEntryLabel =
                when(state.selectTab) {
                    EnergyTab.Day -> timelineEntryDate.map { it?.format(QDateFormat.EnergyDayChartTimeline) ?: "" }

                    EnergyTab.Month -> timelineEntryDate.map { date -> date?.dayOfMonth?.toOrdinalDate() ?: "" }

                    EnergyTab.Year -> timelineEntryDate.map { it?.format(QDateFormat.EnergyYearChartTimeline) ?: "" }

                    else -> timelineEntryDate.map { it?.year?.toString() ?: "" }
                }

            // Both the chart-ready SOC entries and the raw SOC list are stored.
            reduce(GetChartDataReducer2(result, timelineEntryLabel, generation, consumptionAxis, demand, feedInAxis, batteryDischarge, batteryChargeAxis, timelineAxisLabel, socEntry, soc))

            // The appliance report is fetched only after a successful main report, and it runs as
            // its own intent.
            getSmartThingsReport()

            setChartData()
        } else if (result is SourceResult.Error) {
            reduce(GetChartDataReducer3)
        }
    }

    private fun setChartData() = intent {
        this.setChartData()
    }

    /**
     * This reads the current state synchronously, so it can be called outside an intent.
     */
    fun getTimeLineAtIndex(index: Int): String {
        val state = container.stateFlow.value

        if (state.selectTab == EnergyTab.Day) {
            val startTime = state.timelineEntry.getOrNull(index)
            // On the Day tab, the last point pairs with "12:00 AM" as its end, so the last index
            // reads "<its label> ~ 12:00 AM".
            val endTime = state.timelineEntry.getOrNull(index + 1) ?: "12:00 AM"

            return "$startTime ~ $endTime"
        } else {
            // On other tabs, an index with no label gives an empty string.
            return state.timelineEntry.getOrNull(index)?.toString() ?: ""
        }
    }

    /**
     * This follows the same demo-or-cloud choice and tab-to-interval mapping as getChartData,
     * using the appliance history source.
     */
    private fun getSmartThingsReport() = intent {
        val result = if (manager.isDemo) {
            when(state.selectTab) {
                EnergyTab.Day -> demoRepository.getSmartThingsDayChartData()
                EnergyTab.Month -> demoRepository.getSmartThingsMonthChartData()
                EnergyTab.Year -> demoRepository.getSmartThingsYearChartData()
                else -> demoRepository.getSmartThingsLifetimeData()
            }
        } else {
            cldThirdPartyUseCase.getSmartThingsEnergyHistory(
                siteId = manager.siteId,
                from = state.requestFrom,
                to = state.requestTo,
                timeZone = manager.timezoneId,
                interval = when(state.selectTab) {
                    EnergyTab.Day -> ReportInterval.Minute
                    EnergyTab.Month -> ReportInterval.Daily
                    EnergyTab.Year -> ReportInterval.Monthly
                    else -> ReportInterval.Yearly
                }
            )
        }

        if (result is SourceResult.Success) {
            val data = result.data as CldSmartThingsReport

            // When all four appliance lists are empty, only the first reducer runs and no
            // appliance chart is built.
            if (
                data.airConditioner.isEmpty() &&
                data.heatPump.isEmpty() &&
                data.smartPlug.isEmpty() &&
                data.tv.isEmpty()
            ) {
                reduce(GetSmartThingsReportReducer1)
            } else {
                // Each appliance's generation values are scaled by 1000 and then summed for the
                // totals, so [0.5, 1.0] becomes [500.0, 1000.0] with a total of 1500.0.
                val airConditioner = data.airConditioner.map { it.generation * 1000 }
                val heatPump = data.heatPump.map { it.generation * 1000 }
                val smartPlug = data.smartPlug.map { it.generation * 1000 }
                val tv = data.tv.map { it.generation * 1000 }

                reduce(GetSmartThingsReportReducer2(airConditioner.sum(), heatPump.sum(), smartPlug.sum(), tv.sum(), heatPump, airConditioner, tv, smartPlug))

                setHomeApplianceChart()
            }

        } else if (result is SourceResult.Error) {
            // On error, the appliance state is reduced without touching the main chart data.
            reduce(GetSmartThingsReportReducer3)
        }
    }

    /**
     * The chosen index is stored before the appliance chart is rebuilt, so the rebuild sees the
     * new selection.
     */
    fun selectIndexSmartThings(value: Int) = intent {
        reduce(SelectIndexSmartThingsReducer(value))

        setHomeApplianceChart()
    }

    /**
     * This wraps the scope extension in a new intent, so callers outside an intent can trigger the
     * rebuild.
     */
    private fun setHomeApplianceChart() = intent {
        applyHomeApplianceChart()
    }
}
