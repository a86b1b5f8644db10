/*
 * Drives an air conditioner screen through an Orbit container. On creation it loads the appliance
 * name, a seven-day daily history for a bar chart, and the device's live status and health. The
 * command intents (switch, mode, temperature) set isLoading, await the use case and clear
 * isLoading on success or failure, but change the shown value only on success. The target
 * temperature is drafted locally in setControlTemperature by the slider and step buttons and is
 * sent only by setTemperature. In demo mode the history comes from the demo repository and the
 * three command intents return at once.
 */
package com.welnelor.products.home_appliance.air_conditioner

import com.github.mikephil.charting.data.BarEntry
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTime
import com.welnelor.core.util.toFormattedTemperature
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.DemoRepository
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class AirConditionerViewModel @Inject constructor(
    val manager: HomeManager,
    private val smartThingsUseCase: SmartThingsUseCase,
    private val cldThirdPartyUseCase: CldThirdPartyUseCase,
    private val demoRepository: DemoRepository
): BaseViewModel(), ContainerHost<AirConditionerState, AirConditionerSideEffect> {

    /**
     * Starts from a default AirConditionerState; every reduce below copies it, so fields not named
     * in a copy keep their previous values.
     */
    override val container: Container<AirConditionerState, AirConditionerSideEffect> = container(
        AirConditionerState())

    init {
        intent {
            reduce {
                state.copy(
                    name = manager.homeApplianceName
                )
            }

            // getDeviceHistory wraps its own intent, so the history load runs as a separate intent
            // after the name is set.
            getDeviceHistory()
        }
        // The status load is a separate intent and is not ordered against the history load, so
        // either may finish first.
        initialData()
    }

    private fun initialData() = intent {
        reduce { state.copy(isLoading = true) }

        val result = smartThingsUseCase.airConditionerStatus(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId
        )

        // Health is fetched after the status call even when that call failed, but it is only
        // applied on success; otherwise isOnline keeps its previous value.
        val homeApplianceOnline = deviceHealth()

        if (result is SourceResult.Success) {
            reduce {
                // selectModeIndex is the position of the current mode in modeList, for example
                // mode "dry" in ["cool", "dry", "heat"] gives 1, or -1 if absent. The draft
                // setControlTemperature is seeded from the device's target so the controls open on
                // it.
                state.copy(
                    isLoading = false,
                    isOnline = homeApplianceOnline,
                    currentTemperature = result.data.currentTemperature,
                    currentTemperatureUnit = result.data.currentTemperatureUnit.toFormattedTemperature(),
                    mode = result.data.mode,
                    isSwitchOn = result.data.isOn,
                    supportMode = result.data.modeList,
                    selectModeIndex = result.data.modeList.indexOf(result.data.mode),
                    setTemperature = result.data.setTemperature,
                    setTemperatureUnit = result.data.setTemperatureUnit.toFormattedTemperature(),
                    roomName = manager.homeApplianceRoomName,
                    minimumTemperature = result.data.minTemperature,
                    maximumTemperature = result.data.maxTemperature,
                    setControlTemperature = result.data.setTemperature
                )
            }
        } else {
            reduce { state.copy(isLoading = false) }
        }
    }

    /**
     * Any non-success result is treated as offline rather than surfaced as an error.
     */
    private suspend fun deviceHealth(): Boolean {
        val result = smartThingsUseCase.deviceHealth(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId
        )

        return if (result is SourceResult.Success) {
            result.data
        } else {
            false
        }
    }

    private suspend fun getDeviceHistory(): Job = intent {
        val result = if (manager.isDemo) {
            demoRepository.getSmartThingsChartItem()
        } else {
            // Daily history of the last seven days, today included
            val today = LocalDateTime.now(DateTimeZone.forID(manager.timezoneId))
            // Six days back plus today gives seven days inclusive; if today is the 10th, the range
            // is the 4th to the 10th.
            val startDate = today.minusDays(6).format(QDateFormat.HomeTodayChartRequest)
            val endDate = today.format(QDateFormat.HomeTodayChartRequest)

            cldThirdPartyUseCase.getSmartThingsDeviceHistory(
                manager.homeApplianceDeviceId,
                startDate,
                endDate,
                manager.timezoneId,
                ReportInterval.Daily,
                SmartThingsDevice.AirConditioner
            )
        }

        if (result is SourceResult.Success) {
            // Labels are parsed from the response format and reformatted for display, in list
            // order, so label i belongs to bar i.
            val xAxis = result.data.airConditioner.map {
                it.collectionDate
                    .toDateTime(QDateFormat.HomeTodayChartResponse)
                    .format(QDateFormat.HomeTodayChartUI)
            }

            // Each bar's x value is its list index, not its date; the labels above carry the
            // dates.
            val generation = result.data.airConditioner.mapIndexed { index, item ->
                BarEntry(index.toFloat(), item.generation.toFloat())
            }

            // todayGeneration comes from the last history item and is 0.0 when the list is
            // empty.
            reduce {
                state.copy(
                    generationData = generation,
                    xAxis = xAxis,
                    todayGeneration = result.data.airConditioner.lastOrNull()?.generation ?: 0.0
                )
            }
        } else if (result is SourceResult.Error) {

        }
    }

    /**
     * Requests the opposite of the current local flag and, on success, flips the flag rather than
     * re-reading the device.
     */
    fun controlSwitch() = intent {
        if (manager.isDemo) return@intent

        reduce { state.copy(isLoading = true) }

        val result = smartThingsUseCase.controlSwitch(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId,
            !state.isSwitchOn
        )

        if (result is SourceResult.Success) {
            reduce {
                state.copy(
                    isLoading = false,
                    isSwitchOn = !state.isSwitchOn
                )
            }
        } else {
            reduce { state.copy(isLoading = false) }
        }
    }

    /**
     * Only moves the local selection; nothing is sent until setMode.
     */
    fun selectMode(value: Int) = intent {
        reduce {
            state.copy(selectModeIndex = value)
        }
    }

    fun setMode() = intent {
        if (manager.isDemo) return@intent

        reduce { state.copy(isLoading = true) }

        // An out-of-range index such as -1 sends an empty mode string.
        val result = smartThingsUseCase.controlAirConditionerMode(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId,
            state.supportMode.getOrNull(state.selectModeIndex) ?: ""
        )

        if (result is SourceResult.Success) {
            reduce {
                state.copy(
                    isLoading = false,
                    mode = state.supportMode.getOrNull(state.selectModeIndex) ?: state.mode
                )
            }
        } else {
            reduce { state.copy(isLoading = false) }
        }
    }

    fun setSlideValue(value: Float) = intent {
        reduce {
            // The slider value is stored as given, without the min and max checks the step buttons
            // use.
            state.copy(setControlTemperature = value.toDouble())
        }
    }

    fun setAddValue() = intent {
        // Steps one degree and ignores the press if the result would pass the maximum; with a
        // maximum of 30 and a draft of 29.5, 30.5 is rejected and the draft stays 29.5.
        val value = state.setControlTemperature + 1

        if (state.maximumTemperature >= value) {
            reduce {
                state.copy(
                    setControlTemperature = value,
                )
            }
        }
    }

    fun setMinusValue() = intent {
        // Same rule downward: the step is ignored if the result would fall below the minimum.
        val value = state.setControlTemperature - 1

        if (state.minimumTemperature <= value) {
            reduce {
                state.copy(
                    setControlTemperature = value,
                )
            }
        }
    }

    /**
     * Discards the draft and returns it to the last confirmed target.
     */
    fun setInitialValue() = intent {
        reduce {
            state.copy(
                setControlTemperature = state.setTemperature
            )
        }
    }

    fun setTemperature() = intent {
        if (manager.isDemo) return@intent

        reduce { state.copy(isLoading = true) }

        // The draft is truncated toward zero before sending, so 23.7 is sent as 23.
        val result = smartThingsUseCase.controlAirConditionerTemperature(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId,
            state.setControlTemperature.toInt()
        )

        if (result is SourceResult.Success) {
            reduce {
                state.copy(
                    isLoading = false,
                    setTemperature = state.setControlTemperature.toInt().toDouble()
                )
            }
        } else {
            reduce { state.copy(isLoading = false) }
        }
    }

    /**
     * Only clears the appliance data held by the manager; this ViewModel's state is not reset.
     */
    fun clear() {
        manager.clearHomeAppliance()
    }
}
