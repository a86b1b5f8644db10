package com.welnelor.common_feature.energy_flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.AppType
import com.welnelor.common_feature.core.util.DateTimeUtil
import com.welnelor.common_feature.core.util.QDateFormat
import com.welnelor.common_feature.core.util.format
import com.welnelor.common_feature.core.util.getSystemConfig
import com.welnelor.common_feature.domain.constants.RealtimeNetworkType
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import com.welnelor.common_feature.domain.model.StormCoverEvent
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.common_feature.domain.usecase.DeviceUseCase
import com.welnelor.common_feature.domain.usecase.ReportUseCase
import com.welnelor.common_feature.domain.usecase.StormCoverUseCase
import com.welnelor.common_feature.domain.usecase.WeatherUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class EnergyFlowViewModel
    @Inject
    constructor(
    private val reportUseCase: ReportUseCase,
    private val stormCoverUseCase: StormCoverUseCase,
    private val weatherUseCase: WeatherUseCase,
    private val deviceUseCase: DeviceUseCase,
    private val realtimeRepository: RealtimeRepository,
) : ViewModel(), ContainerHost<EnergyFlowState, EnergyFlowSideEffect> {
        override val container: Container<EnergyFlowState, EnergyFlowSideEffect> =
            container<EnergyFlowState, EnergyFlowSideEffect>(EnergyFlowState())

    // The two launches run side by side, so realtime observation is not held up by the one-off
    // fetches below.
    init {
        viewModelScope.launch {
            observeRealtimeEnergyFlow()
            getDemoRealtime()
        }
        // Each call here only submits an Orbit intent, so a later fetch does not wait for an
        // earlier one to finish.
        viewModelScope.launch {
            initState()
            fetchProductionState()
            fetchWeatherState()
            fetchDeviceStatus()
            fetchHomeApplianceConsumption()
            fetchStormCoverState()
        }
    }

    fun setTestState(state: EnergyFlowState) =
        intent {
            setTestStateBody(state)
        }

    private fun initState() =
        intent {
            initStateBody()
        }

    private fun fetchProductionState() {
        val todayDatetime = DateTimeUtil.today(CommonConfig.siteTimeZoneId)
        val yesterdayDateTime = DateTimeUtil.yesterday(CommonConfig.siteTimeZoneId)
        // Both dates use the site time zone, and today's report also gets the current site hour.
        fetchTodayReport(todayDatetime.hourOfDay, todayDatetime.format(QDateFormat.HomeTodayChartRequest))
        fetchYesterdayReport(yesterdayDateTime.format(QDateFormat.HomeTodayChartRequest))
    }

    private fun fetchTodayReport(
        localHour: Int,
        date: String,
    ) = intent {
        fetchTodayReportBody(localHour, this@EnergyFlowViewModel, date)
    }

    private fun fetchYesterdayReport(date: String) =
        intent {
            if (CommonConfig.isDemo) {
                reportUseCase.getDemoYesterdayReport()
            } else {
                // The "00" and "23" hour suffixes make the request cover every hour of that date.
                reportUseCase.getDashboardReport(date + "00", date + "23")
            }.onSuccess { report ->
                reduce { yesterdayReportReducer(report) }
            }
        }

    private fun fetchWeatherState() =
        intent {
            if (CommonConfig.isDemo) {
                reduce { demoWeatherReducer }
                return@intent
            }
            weatherUseCase
                .getWeatherInfo()
                .onSuccess { weather ->
                    reduce { weatherReducer(weather) }
                }
        }

    private fun fetchDeviceStatus() =
        intent {
            if (CommonConfig.isDemo) {
                reduce { demoDeviceStatusReducer }
                return@intent
            }
            deviceUseCase
                .getDeviceHealth()
                .onSuccess { health ->
                    reduce { deviceStatusReducer(health) }
                }
        }

    private fun fetchHomeApplianceConsumption() =
        intent {
            if (CommonConfig.isDemo) {
                reduce { demoApplianceReducer }
                return@intent
            }
            val todayDatetime = DateTimeUtil.today()
            val start = todayDatetime.format(QDateFormat.HomeTodayChartRequest) + "00"
            val end = todayDatetime.format(QDateFormat.HomeTodayChartRequest) + "23"
            reportUseCase
                .getSmartThingsConsumption(start, end)
                .onSuccess { consumption ->
                    reduce { applianceReducer(consumption) }
                }
        }

    private fun fetchStormCoverState() =
        intent {
            // 지원 대상 아님
            if (CommonConfig.appType == AppType.PRO ||
                CommonConfig.isDemo ||
                (
                    CommonConfig.getSystemConfig() != SystemConfig.AC_Case3 &&
                        CommonConfig.getSystemConfig() !=
                        SystemConfig.AC_Case4
                )
            ) {
                // Unsupported setups still get the demo storm cover state, so the state is always
                // set.
                reduce { demoStormCoverReducer }
                return@intent
            }
            stormCoverUseCase
                .getStormCoverAlerts()
                .onSuccess { alerts ->
                    val unNotifiedAlerts = mutableListOf<StormCoverEvent>()
                    // Only events whose notificationFlag is 0 count as not yet notified.
                    alerts.stormCoverEvents.forEach { event ->
                        if (event.notificationFlag == 0) {
                            unNotifiedAlerts.add(event)
                        }
                    }
                    // The reducer gets the not-yet-notified events and the full response.
                    reduce { stormCoverReducer(unNotifiedAlerts, alerts) }
                    // The popup side effect is posted only after the state is updated, and only
                    // when at least one event is not yet notified.
                    if (unNotifiedAlerts.isNotEmpty()) {
                        postSideEffect(EnergyFlowSideEffect.ShowStormCoverEvent)
                    }
                }
        }

    fun setStormCoverAlertFlag() =
        intent {
            stormCoverUseCase.setStormCoverAlertFlag()
        }

    private fun getDemoRealtime() {
        if (CommonConfig.isDemo) {
            startDemoEnergyFlow()
        }
    }

    fun retryConnect() =
        intent {
            // The body runs in viewModelScope, so this intent does not wait for it; the intent
            // context is passed along with it.
            viewModelScope.launch {
                retryConnectBody(this@EnergyFlowViewModel, this@intent)
            }
        }

    fun connectRealtimeEnergyFlow() =
        intent {
            // This key must match the one passed to leave in disconnectRealtimeEnergyFlow.
            realtimeRepository.enter("EnergyFlow")
        }

    fun disconnectRealtimeEnergyFlow() {
        realtimeRepository.leave("EnergyFlow")
    }

    private fun observeRealtimeEnergyFlow() {
        if (!CommonConfig.isDemo) {
            viewModelScope.launch {
                val realtimeDataFlow = realtimeRepository.observeData()
                val deviceStatusFlow = realtimeRepository.observeDeviceStatus()
                // combine emits only once both flows have produced a value, and collectLatest
                // cancels handling of an older value when a newer one arrives.
                combine(realtimeDataFlow, deviceStatusFlow, realtimeCombiner())
                    .collectLatest(realtimeCollector(this@EnergyFlowViewModel))
            }
        }
    }

    private fun updateEnergyFlowCase(
        realtimeMonitoring: CldRealtimeMonitoring,
        isOffline: Boolean,
    ) {
        // Wrapped in an intent so callers outside an intent can still update the state.
        intent {
            updateEnergyFlowCaseBody(realtimeMonitoring, isOffline)
        }
    }

    private fun startDemoEnergyFlow() =
        intent {
            val demoRealtimeData =
                if (SystemConfig.isACSystem(CommonConfig.getSystemConfig())) {
                    // In the AC demo values, pvW equals loadW minus siteW: 5286 + 2504 = 7790.
                    CldRealtimeMonitoring(
                        pvW = 7790.0,
                        essW = 0.0,
                        siteW = -2504.0,
                        loadW = 5286.0,
                        soc = 59.736843,
                        networkType = RealtimeNetworkType.ETHERNET,
                        serialID = "1",
                        false,
                        false,
                        0.0,
                    )
                } else {
                    CldRealtimeMonitoring(
                        pvW = 6296.0,
                        essW = -793.0,
                        siteW = -5000.0,
                        loadW = 494.0,
                        soc = 59.736843,
                        networkType = RealtimeNetworkType.ETHERNET,
                        serialID = "1",
                        false,
                        false,
                        0.0,
                    )
                }
            updateEnergyFlowCase(demoRealtimeData, false)
        }
}
