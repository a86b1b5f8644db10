/*
 * Drives the energy-flow screen's state through an Orbit container: each fetch or update is an
 * intent that calls a use case or repository and applies a reducer, and failed results leave the
 * state as it was. On creation it starts the live or demo power data and loads the report,
 * weather, device-health, appliance-consumption and storm-cover data. In demo mode, fixed reducers
 * and hard-coded power values take the place of network calls. Live power data arrives as two
 * combined repository flows, while the screen opens and closes the realtime session with the
 * "EnergyFlow" key.
 */
package com.welnelor.common_feature.energy_flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.AppType
import com.welnelor.common_feature.core.util.DateTimeUtil
import com.welnelor.common_feature.core.util.QDateFormat
import com.welnelor.common_feature.core.util.format
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.RealtimeNetworkType
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import com.welnelor.common_feature.domain.model.StormCoverEvent
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.common_feature.domain.usecase.DeviceUseCase
import com.welnelor.common_feature.domain.usecase.ReportUseCase
import com.welnelor.common_feature.domain.usecase.StormCoverUseCase
import com.welnelor.common_feature.domain.usecase.WeatherUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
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

/**
 * Hilt injects the use cases and the realtime repository. The state type and the side-effect type
 * come from the screen's own model.
 */
@HiltViewModel
class EnergyFlowViewModel
    @Inject
    constructor(
    internal val reportUseCase: ReportUseCase,
    private val stormCoverUseCase: StormCoverUseCase,
    private val weatherUseCase: WeatherUseCase,
    private val deviceUseCase: DeviceUseCase,
    private val realtimeRepository: RealtimeRepository,
) : ViewModel(), ContainerHost<EnergyFlowState, EnergyFlowSideEffect> {
        // Begins from a default EnergyFlowState, so the screen renders before any fetch completes.
        override val container: Container<EnergyFlowState, EnergyFlowSideEffect> =
            container<EnergyFlowState, EnergyFlowSideEffect>(EnergyFlowState())

    init {
        // Only one of these two calls does anything: observing returns at once in demo mode, and
        // the demo flow starts only in demo mode.
        viewModelScope.launch {
            observeRealtimeEnergyFlow()
            getDemoRealtime()
        }
        // Each call below only launches an intent and returns. initState is launched first, but
        // the fetches do not wait for one another.
        viewModelScope.launch {
            initState()
            fetchProductionState()
            fetchWeatherState()
            fetchDeviceStatus()
            fetchHomeApplianceConsumption()
            fetchStormCoverState()
        }
    }

    // Replaces the whole state through setTestStateIntent, bypassing every fetch.
    fun setTestState(state: EnergyFlowState) =
        intent {
            setTestStateIntent(state)
        }

    private fun initState() =
        intent {
            this.initState()
        }

    private fun fetchProductionState() {
        // Both dates come from the site's time zone rather than the device's, so the report days
        // match the site's calendar.
        val todayDatetime = DateTimeUtil.today(CommonConfig.siteTimeZoneId)
        val yesterdayDateTime = DateTimeUtil.yesterday(CommonConfig.siteTimeZoneId)
        // Today's current site hour goes along with the date, so the report handling knows how far
        // into the day the data should reach.
        fetchTodayReport(todayDatetime.hourOfDay, todayDatetime.format(QDateFormat.HomeTodayChartRequest))
        fetchYesterdayReport(yesterdayDateTime.format(QDateFormat.HomeTodayChartRequest))
    }

    private fun fetchTodayReport(
        localHour: Int,
        date: String,
    ) = intent {
        this.fetchTodayReport(this@EnergyFlowViewModel, localHour, date)
    }

    private fun fetchYesterdayReport(date: String) =
        intent {
            if (CommonConfig.isDemo) {
                reportUseCase.getDemoYesterdayReport()
            } else {
                // The start and end keys differ only in the appended "00" and "23", so both bounds
                // fall on the same formatted day.
                reportUseCase.getDashboardReport(date + "00", date + "23")
            }.onSuccess { report ->
                reduce(YesterdayProductionReducer(report))
            }
        }

    private fun fetchWeatherState() =
        intent {
            if (CommonConfig.isDemo) {
                // Demo mode applies a default weather state without calling the use case.
                reduce(DefaultWeatherReducer)
                return@intent
            }
            weatherUseCase
                .getWeatherInfo()
                .onSuccess { weather ->
                    reduce(WeatherReducer(weather))
                }
        }

    // This is internal rather than private, so it can be called again from outside to refresh the
    // offline state.
    internal fun fetchDeviceStatus() =
        intent {
            if (CommonConfig.isDemo) {
                // Demo mode clears any offline marking instead of querying device health.
                reduce(ClearDeviceOfflineReducer)
                return@intent
            }
            deviceUseCase
                .getDeviceHealth()
                .onSuccess { health ->
                    reduce(DeviceOfflineReducer(health))
                }
        }

    private fun fetchHomeApplianceConsumption() =
        intent {
            if (CommonConfig.isDemo) {
                reduce(DefaultHomeApplianceConsumptionReducer)
                return@intent
            }
            // This uses the same date format and "00"/"23" bounds as the report requests, limited
            // to today.
            val todayDatetime = DateTimeUtil.today(CommonConfig.siteTimeZoneId)
            val start = todayDatetime.format(QDateFormat.HomeTodayChartRequest) + "00"
            val end = todayDatetime.format(QDateFormat.HomeTodayChartRequest) + "23"
            reportUseCase
                .getSmartThingsConsumption(start, end)
                .onSuccess { consumption ->
                    reduce(HomeApplianceConsumptionReducer(consumption))
                }
        }

    private fun fetchStormCoverState() =
        intent {
            // 지원 대상 아님
            if (CommonConfig.appType == AppType.PRO ||
                CommonConfig.isDemo ||
                (
                    CommonConfig.systemConfig != SystemConfig.AC_Case3 &&
                        CommonConfig.systemConfig !=
                        SystemConfig.AC_Case4
                )
            ) {
                // Unsupported setups have any earlier storm-cover state cleared, so stale alerts
                // are not shown.
                reduce(ClearStormCoverReducer)
                return@intent
            }
            stormCoverUseCase
                .getStormCoverAlerts()
                .onSuccess { alerts ->
                    val unNotifiedAlerts = mutableListOf<StormCoverEvent>()
                    // Only events whose notificationFlag is 0 are kept. For example, flags [0, 1,
                    // 0] keep two events, while an empty event list keeps none and posts no side
                    // effect.
                    alerts.stormCoverEvents.forEach { event ->
                        if (event.notificationFlag == 0) {
                            unNotifiedAlerts.add(event)
                        }
                    }
                    // The reducer runs before the side effect is posted, so the state already
                    // holds the alerts when the screen reacts.
                    reduce(StormCoverReducer(unNotifiedAlerts, alerts))
                    if (unNotifiedAlerts.isNotEmpty()) {
                        postSideEffect(EnergyFlowSideEffect.ShowStormCoverEvent)
                    }
                }
        }

    fun setStormCoverAlertFlag() =
        intent {
            // The use case's result is not used here, and the state stays as it is.
            stormCoverUseCase.setStormCoverAlertFlag()
        }

    private fun getDemoRealtime() {
        if (CommonConfig.isDemo) {
            startDemoEnergyFlow()
        }
    }

    fun retryConnect() =
        intent {
            // The retry runs in a separate coroutine, so this intent finishes without waiting for
            // it. The intent scope is passed along so the action can still act on the container.
            viewModelScope.launch {
                retryConnectAction(this@intent)
            }
        }

    fun connectRealtimeEnergyFlow() =
        intent {
            // The key must match the one used in disconnectRealtimeEnergyFlow for the session to
            // be closed.
            realtimeRepository.enter("EnergyFlow")
        }

    // This call is not wrapped in an intent, so it runs on the caller's thread at once.
    fun disconnectRealtimeEnergyFlow() {
        realtimeRepository.leave("EnergyFlow")
    }

    private fun observeRealtimeEnergyFlow() {
        if (!CommonConfig.isDemo) {
            viewModelScope.launch {
                val realtimeDataFlow = realtimeRepository.observeData()
                val deviceStatusFlow = realtimeRepository.observeDeviceStatus()
                // combine emits only after both flows have produced a value, then again on every
                // later value from either flow. collectLatest cancels an unfinished handler when a
                // newer pair arrives.
                combine(realtimeDataFlow, deviceStatusFlow, ::realtimeMonitoringWithOffline)
                    .collectLatest(this@EnergyFlowViewModel::updateEnergyFlowCaseFromPair)
            }
        }
    }

    // Both the live flow and the demo data route through this function, so every energy-flow
    // update goes through the same intent.
    internal fun updateEnergyFlowCase(
        realtimeMonitoring: CldRealtimeMonitoring,
        isOffline: Boolean,
    ) {
        intent {
            updateEnergyFlowCaseIntent(realtimeMonitoring, isOffline)
        }
    }

    private fun startDemoEnergyFlow() =
        intent {
            val demoRealtimeData =
                if (SystemConfig.isACSystem(CommonConfig.systemConfig)) {
                    // In the AC demo values, pvPower equals loadPower minus gridPower: 5286 + 2504 = 7790.
                    CldRealtimeMonitoring(
                        pvPower = 7790.0,
                        batteryPower = 0.0,
                        gridPower = -2504.0,
                        loadPower = 5286.0,
                        batterySOC = 59.736843,
                        networkType = RealtimeNetworkType.ETHERNET,
                        operationMode = "1",
                        offGrid = false,
                        gridFault = false,
                        generatorPower = 0.0,
                    )
                } else {
                    // Unlike the AC values, this set has a nonzero batteryPower.
                    CldRealtimeMonitoring(
                        pvPower = 6296.0,
                        batteryPower = -793.0,
                        gridPower = -5000.0,
                        loadPower = 494.0,
                        batterySOC = 59.736843,
                        networkType = RealtimeNetworkType.ETHERNET,
                        operationMode = "1",
                        offGrid = false,
                        gridFault = false,
                        generatorPower = 0.0,
                    )
                }
            // isOffline is always false here, so the demo never shows the system as offline.
            updateEnergyFlowCase(demoRealtimeData, false)
        }
}
