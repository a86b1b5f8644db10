/*
 * Backs a heat pump screen. It loads the device's status, its online health and a seven-day daily
 * generation chart into an Orbit container state, then lets the screen change a pending mode or
 * set temperature before sending it. Auth token, device id, room, name and timezone are all read
 * from HomeManager. Chart data comes from DemoRepository in demo mode and from the cloud history
 * call otherwise, and in demo mode the two control calls return without doing anything. Each
 * intent changes state only through reduce, and network intents raise isLoading before calling and
 * clear it afterwards.
 */
package com.welnelor.products.home_appliance.heat_pump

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
class HeatPumpViewModel @Inject constructor(
    private val manager: HomeManager,
    private val smartThingsUseCase: SmartThingsUseCase,
    private val cldThirdPartyUseCase: CldThirdPartyUseCase,
    private val demoRepository: DemoRepository,
) : BaseViewModel(), ContainerHost<HeatPumpState, HeatPumpSideEffect> {

    override val container: Container<HeatPumpState, HeatPumpSideEffect> =
        container<HeatPumpState, HeatPumpSideEffect>(HeatPumpState())

    /**
     * The name is reduced before the history load inside one intent, while initialData runs as its
     * own intent, so status and chart results may arrive in either order.
     */
    init {
        intent {
            reduce {
                state.copy(
                    name = manager.homeApplianceName,
                )
            }
            getDeviceHistory()
        }
        initialData()
    }

    /**
     * Both result branches clear isLoading, so the spinner raised here ends whether the status
     * call succeeds or fails.
     */
    private fun initialData(): Job = intent {
        reduce {
            state.copy(
                isLoading = true,
            )
        }

        val result = smartThingsUseCase.heatPumpStatus(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId
        )

        // Health is asked only after status returns, and a failed health call counts as offline
        // rather than as an error.
        val health = deviceHealth()

        if (result is SourceResult.Success) {

            // indexOf gives -1 when the current mode is not in the list. setMode then maps that
            // index to an empty mode string through getOrNull.
            val selectModeIndex = result.data.mainModeList.indexOf(result.data.mainMode)

            // setControlTemperature is seeded with the device's set point, so later plus and minus
            // steps and setInitialValue start from the loaded value.
            reduce {
                state.copy(
                    isLoading = false,
                    isOnline = health,
                    mainSwitchOn = result.data.mainIsOn,
                    mainCurrentTemperature = result.data.mainCurrentTemperature,
                    mainCurrentTemperatureUnit = result.data.mainCurrentTemperatureUnit.toFormattedTemperature(),
                    mainMode = result.data.mainMode,
                    supportMode = result.data.mainModeList,
                    selectModeIndex = selectModeIndex,
                    mainSetTemperature = result.data.mainSetTemperature,
                    mainSetTemperatureUnit = result.data.mainSetTemperatureUnit.toFormattedTemperature(),
                    roomName = manager.homeApplianceRoomName,
                    indoorSwitchOn = result.data.indoorIsOn,
                    indoorCurrentTemperature = result.data.indoorCurrentTemperature,
                    indoorCurrentTemperatureUnit = result.data.indoorCurrentTemperatureUnit.toFormattedTemperature(),
                    indoorMode = result.data.indoorMode,
                    indoorSetTemperature = result.data.indoorSetTemperature,
                    indoorSetTemperatureUnit = result.data.indoorSetTemperatureUnit.toFormattedTemperature(),
                    minimumTemperature = result.data.minTemperature,
                    maximumTemperature = result.data.maxTemperature,
                    setControlTemperature = result.data.mainSetTemperature,
                )
            }
        } else {
            // On failure the earlier field values stay as they were, and only the loading flag
            // changes.
            reduce {
                state.copy(
                    isLoading = false,
                )
            }
        }

    }

    /**
     * Returns true only when the call succeeds and reports true, and false for any failed result.
     */
    private suspend fun deviceHealth(): Boolean {
        val result = smartThingsUseCase.deviceHealth(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId
        )
        if (result is SourceResult.Success) {
            return result.data
        }
        return false
    }

    /**
     * Both branches give a SourceResult with the same data shape, so the mapping below does not
     * care where the data came from.
     */
    private suspend fun getDeviceHistory(): Job = intent {
        val result =
            if (manager.isDemo) {
                demoRepository.getSmartThingsChartItem()
            } else {
                val onDateTimeZone = DateTimeZone.forID(manager.timezoneId)

                // The last seven days, today included
                val currentDate = LocalDateTime.now(onDateTimeZone)
                // Subtracting six days keeps today in the range: for a current date of the 10th
                // the start is the 4th, and the 4th to the 10th inclusive is seven days.
                val startDate = currentDate.minusDays(6)

                val startDateString = startDate.format(QDateFormat.HomeTodayChartRequest)

                val endDateString = currentDate.format(QDateFormat.HomeTodayChartRequest)

                cldThirdPartyUseCase.getSmartThingsDeviceHistory(
                    deviceId = manager.homeApplianceDeviceId,
                    from = startDateString,
                    to = endDateString,
                    timeZone = manager.timezoneId,
                    interval = ReportInterval.Daily,
                    device = SmartThingsDevice.HeatPump
                )
            }


        if (result is SourceResult.Success) {
            // Each collection date is parsed in the response format and reformatted for display,
            // keeping the list order so label i matches bar i.
            val dateList = result.data.heatPump.map { bodyItem ->
                bodyItem.collectionDate
                    .toDateTime(QDateFormat.HomeTodayChartResponse)
                    .format(QDateFormat.HomeTodayChartUI)
            }

            // The x value is the list position rather than a date, which is why xAxis holds the
            // matching labels by index.
            val entryList = result.data.heatPump.mapIndexed { index, body ->
                BarEntry(
                    //  Charting will not handle Double values.
                    index.toFloat(),
                    body.generation.toFloat()
                )
            }

            // The last history item is taken as today's generation, and an empty list yields 0.0.
            reduce {
                state.copy(
                    generationData = entryList,
                    xAxis = dateList,
                    todayGeneration = result.data.heatPump.lastOrNull()?.generation ?: 0.0,
                )
            }

        }

    }

    /**
     * Only the index is stored here, and nothing reaches the device until setMode is called.
     */
    fun selectMode(value: Int): Job = intent {
        reduce {
            state.copy(
                selectModeIndex = value,
            )
        }
    }

    /**
     * In demo mode the intent returns before loading is raised, so no state changes at all.
     */
    fun setMode(): Job = intent {
        if (manager.isDemo) return@intent

        reduce {
            state.copy(
                isLoading = true,
            )
        }
        // An index outside the list, such as -1 from the initial lookup, gives an empty mode
        // string instead of throwing.
        val selectModeString = state.supportMode.getOrNull(state.selectModeIndex).orEmpty()

        val result = smartThingsUseCase.controlAirConditionerMode(
            authToken = manager.homeApplianceAuthToken,
            deviceId = manager.homeApplianceDeviceId,
            mode = selectModeString
        )

        if (result is SourceResult.Success) {
            reduce {
                state.copy(
                    isLoading = false,
                )
            }
        } else {
            reduce {
                state.copy(
                    isLoading = false,
                )
            }
        }
    }

    /**
     * The slider's Float is widened to Double and stored as the pending value without being
     * checked against the min and max.
     */
    fun setSlideValue(value: Float): Job = intent {
        reduce {
            state.copy(
                setControlTemperature = value.toDouble(),
            )
        }
    }

    /**
     * The step is applied only if the result stays within the maximum. With a max of 30, a value
     * of 29.5 would become 30.5, which is rejected, so it stays at 29.5.
     */
    fun setAddValue(): Job = intent {
        val addValue = state.setControlTemperature + 1

        if (state.maximumTemperature >= addValue) {
            reduce {
                state.copy(setControlTemperature = addValue)
            }
        }
    }

    /**
     * This mirrors setAddValue. With a min of 15, a value of 16 steps down to 15, but 15 cannot
     * step to 14.
     */
    fun setMinusValue(): Job = intent {
        val minusValue = state.setControlTemperature - 1

        if (state.minimumTemperature <= minusValue) {
            reduce {
                state.copy(setControlTemperature = minusValue)
            }
        }
    }

    /**
     * Drops any pending edits and goes back to the set point last loaded by initialData.
     */
    fun setInitialValue(): Job = intent {
        reduce {
            state.copy(
                setControlTemperature = state.mainSetTemperature,
            )
        }
    }

    fun setTemperature(): Job = intent {
        if (manager.isDemo) return@intent

        reduce {
            state.copy(
                isLoading = true,
            )
        }

        // toInt truncates toward zero, so a pending 22.7 is sent as 22.
        val value = state.setControlTemperature.toInt()
        val result = smartThingsUseCase.controlAirConditionerTemperature(
            authToken = manager.homeApplianceAuthToken,
            deviceId = manager.homeApplianceDeviceId,
            value = value,
        )

        if (result is SourceResult.Success) {
            reduce {
                state.copy(
                    isLoading = false,
                )
            }
        } else {
            reduce {
                state.copy(
                    isLoading = false,
                )
            }
        }
    }


    /**
     * Only the manager's appliance selection is cleared, and the container state is left
     * unchanged.
     */
    fun clear() {
        manager.clearHomeAppliance()
    }


}
