/*
 * Drives a TV appliance screen through an Orbit MVI container. On creation it fills the state with
 * the appliance name, a seven-day bar chart history, and the current switch and online status;
 * later it toggles the switch on request. Every device call reads its token and device id from the
 * shared HomeManager, so the manager must already hold the selected appliance. Demo mode reads
 * chart data from DemoRepository and turns controlSwitch into a no-op. A failed request leaves the
 * earlier values in place, apart from clearing the loading flag.
 */
package com.welnelor.products.home_appliance.tv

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
class TVViewModel @Inject constructor(
    val manager: HomeManager,
    private val smartThingsUseCase: SmartThingsUseCase,
    private val cldThirdPartyUseCase: CldThirdPartyUseCase,
    private val demoRepository: DemoRepository,
) : BaseViewModel(), ContainerHost<TVState, TVSideEffect> {

    override val container: Container<TVState, TVSideEffect> =
        container(
            initialState = TVState(),
        )

    /**
     * Two separate intents start here. Each reduce copies only the fields it owns, so the history
     * results and the status results do not overwrite each other, whichever finishes first.
     */
    init {
        intent {
            reduce {
                state.copy(name = manager.homeApplianceName)
            }
            // getDeviceHistory launches its own intent, so this call returns without waiting for
            // the chart data.
            getDeviceHistory()
        }
        initialData()
    }

    private fun initialData() = intent {
        reduce {
            state.copy(isLoading = true)
        }

        val status = smartThingsUseCase.tvStatus(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId
        )
        // deviceHealth maps any failure to false, so an unreachable device shows as offline.
        // Health is fetched even when the status call failed, but it is applied only on success.
        val health = deviceHealth()

        when (status) {
            is SourceResult.Success -> {
                reduce {
                    state.copy(
                        isLoading = false,
                        isOnline = health,
                        roomName = manager.homeApplianceRoomName,
                        isSwitchOn = status.data.isOn,
                    )
                }
            }

            else -> {
                reduce {
                    state.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Returns the reported health flag on success and false for any other result, so callers never
     * get an error from here.
     */
    private suspend fun deviceHealth() =
        when (
            val result =
                smartThingsUseCase.deviceHealth(
                    manager.homeApplianceAuthToken,
                    manager.homeApplianceDeviceId
                )
        ) {
            is SourceResult.Success -> result.data
            else -> false
        }

    private suspend fun getDeviceHistory() =
        intent {
            val result = if (manager.isDemo) {
                demoRepository.getSmartThingsChartItem()
            } else {
                // Daily report covering the last seven days, today included
                val time = LocalDateTime.now(DateTimeZone.forID(manager.timezoneId))
                cldThirdPartyUseCase.getSmartThingsDeviceHistory(
                    manager.homeApplianceDeviceId,
                    time.minusDays(6).format(QDateFormat.HomeTodayChartRequest),
                    time.format(QDateFormat.HomeTodayChartRequest),
                    manager.timezoneId,
                    ReportInterval.Daily,
                    SmartThingsDevice.TV
                )
            }
            when (result) {
                is SourceResult.Success -> {
                    val tvData = result.data.tv

                    // Labels are built from the same list, in the same order, as the entries
                    // below. This keeps label i under the bar at x = i.
                    val xAxisLabels = tvData.map {
                        it.collectionDate.toDateTime(QDateFormat.HomeTodayChartResponse).format(
                            QDateFormat.HomeTodayChartUI
                        )
                    }

                    val entries = tvData.mapIndexed { index, item ->
                        BarEntry(index.toFloat(), item.generation.toFloat())
                    }

                    reduce {
                        state.copy(
                            generationData = entries,
                            xAxis = xAxisLabels,
                            todayGeneration = tvData.lastOrNull()?.generation ?: 0.0
                        )
                    }
                }

                else -> {}
            }
        }

    fun controlSwitch() = intent {
        // Demo mode returns before the loading flag is set, so the state stays unchanged.
        if(manager.isDemo) return@intent

        reduce {
            state.copy(isLoading = true)
        }

        val status = smartThingsUseCase.controlSwitch(
            manager.homeApplianceAuthToken,
            manager.homeApplianceDeviceId,
            !state.isSwitchOn
        )

        when (status) {
            is SourceResult.Success -> {
                reduce {
                    state.copy(
                        isLoading = false,
                        isSwitchOn = !state.isSwitchOn,
                    )
                }
            }

            else -> {
                // On failure isSwitchOn keeps its old value.
                reduce {
                    state.copy(isLoading = false)
                }
            }
        }
    }

    fun clear() {
        // Clears the appliance selection held by the shared manager, which every device call here
        // reads.
        manager.clearHomeAppliance()
    }
}
