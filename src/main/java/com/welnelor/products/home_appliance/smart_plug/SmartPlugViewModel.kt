/*
 * Runs a smart plug screen through an Orbit MVI container. When created, it loads the appliance
 * name and a seven-day chart of daily generation, and it separately fetches the plug's on/off
 * status and health. The appliance id, token and timezone come from HomeManager and are passed to
 * the SmartThings or cloud use cases, and each result is reduced into SmartPlugState. An error
 * either just clears the loading flag or is ignored. controlSwitch toggles the plug remotely and
 * flips the local flag only after the call succeeds.
 */
package com.welnelor.products.home_appliance.smart_plug

import com.github.mikephil.charting.data.BarEntry
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTime
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.DemoRepository
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SmartPlugViewModel @Inject constructor(
    private val manager: HomeManager,
    private val smartThingsUseCase: SmartThingsUseCase,
    private val cldThirdPartyUseCase: CldThirdPartyUseCase,
    private val demoRepository: DemoRepository
) : BaseViewModel(), ContainerHost<SmartPlugState, SmartPlugSideEffect> {

    /**
     * The container starts from a default SmartPlugState, and every update below goes through
     * reduce, so the screen observes one state stream.
     */
    override val container: Container<SmartPlugState, SmartPlugSideEffect> = container(SmartPlugState())

    /**
     * Two separate intents are launched here. One sets the name and then starts history loading,
     * and the other loads the status. Each reduce copies the state current at that moment.
     */
    init {
        intent {
            reduce { state.copy(name = manager.homeApplianceName) }
            getDeviceHistory()
        }
        initialData()
    }

    private fun initialData() = intent {
        reduce { state.copy(isLoading = true) }

        val smartPlug = smartThingsUseCase.smartPlugStatus(
            authToken = manager.homeApplianceAuthToken,
            deviceId = manager.homeApplianceDeviceId,
        )
        // Health is queried after the status call, even when that call failed; in that case the
        // result is discarded.
        val deviceHealth = deviceHealth()

        // On error only the spinner is cleared, so isOnline, roomName and isSwitchOn keep their
        // previous values, which start as the defaults.
        when (smartPlug) {
            is SourceResult.Error -> reduce { state.copy(isLoading = false) }
            is SourceResult.Success -> {
                reduce {
                    state.copy(
                        isLoading = false,
                        isOnline = deviceHealth,
                        roomName = manager.homeApplianceRoomName,
                        isSwitchOn = smartPlug.data.isOn,
                    )
                }
            }
        }
    }

    /**
     * Converts the health call into a Boolean and treats any error as offline (false).
     */
    private suspend fun deviceHealth(): Boolean = when (val result = smartThingsUseCase.deviceHealth(
        authToken = manager.homeApplianceAuthToken,
        deviceId = manager.homeApplianceDeviceId
    )) {
        is SourceResult.Success -> result.data
        is SourceResult.Error -> false
    }

    /**
     * Returns the Job of a nested intent that the init block never waits for, so the chart loads
     * in the background.
     */
    private suspend fun getDeviceHistory(): Job = intent {
        val result = if (manager.isDemo) {
            demoRepository.getSmartThingsChartItem()
        } else {
            // Chart covers the last seven days, today included
            val now = LocalDateTime.now(DateTimeZone.forID(manager.timezoneId))
            cldThirdPartyUseCase.getSmartThingsDeviceHistory(
                deviceId = manager.homeApplianceDeviceId,
                from = now.minusDays(6).format(QDateFormat.HomeTodayChartRequest),
                to = now.format(QDateFormat.HomeTodayChartRequest),
                timeZone = manager.timezoneId,
                interval = ReportInterval.Daily,
                device = SmartThingsDevice.SmartPlug
            )
        }

        // A failed history load leaves the chart fields untouched and sets no loading flag or side
        // effect.
        when (result) {
            is SourceResult.Error -> {
            }

            is SourceResult.Success -> {
                val dataList = result.data.smartPlug
                val bottomTitles = dataList.map { report ->
                    report.collectionDate.toDateTime(QDateFormat.HomeTodayChartResponse)
                        .format(QDateFormat.HomeTodayChartUI)
                }

                // Bar x positions are list indices, so label i in xAxis belongs to bar i.
                val generationEntries = dataList.mapIndexed { index, report ->
                    BarEntry(index.toFloat(), report.generation.toFloat())
                }

                reduce {
                    state.copy(
                        generationData = generationEntries,
                        xAxis = bottomTitles,
                        todayGeneration = dataList.lastOrNull()?.generation ?: 0.0
                    )
                }
            }
        }
    }

    fun controlSwitch() = intent {
        // In demo mode the switch does nothing: no loading flag, no request and no state change.
        if(manager.isDemo) return@intent
        reduce { state.copy(isLoading = true) }

        // The requested state is the inverse of the local flag, read before the call.
        val result = smartThingsUseCase.controlSwitch(
            authToken = manager.homeApplianceAuthToken,
            deviceId = manager.homeApplianceDeviceId,
            isOn = !state.isSwitchOn
        )

        when (result) {
            is SourceResult.Error -> reduce { state.copy(isLoading = false) }
            is SourceResult.Success -> {
                reduce {
                    state.copy(
                        isLoading = false,
                        isSwitchOn = !state.isSwitchOn,
                    )
                }
            }
        }
    }

    /**
     * Clears only the appliance stored in the manager; this ViewModel's state is left as it is.
     */
    fun clear() {
        manager.clearHomeAppliance()
    }
}
