/*
 * Backs an energy-storage screen with an Orbit MVI container. On creation it fills the state from
 * the battery snapshot cached in HomeManager, then starts three network loads (telemetry, AC
 * configuration and storm-cover alerts). Each load reduces its own fields into the same
 * EnergyStorageState. All three set and clear the shared isLoading flag on their own, so the flag
 * shows whichever reduce ran last.
 */
package com.welnelor.products.energy_storage

import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class EnergyStorageViewModel @Inject constructor(
    private val manager: HomeManager,
    private val cldDeviceUseCase: CldDeviceUseCase
) : BaseViewModel(),
    ContainerHost<EnergyStorageState, EnergyStorageSideEffect> {

    override val container: Container<EnergyStorageState, EnergyStorageSideEffect> =
        container<EnergyStorageState, EnergyStorageSideEffect>(EnergyStorageState())

    init {
        // Starts the four intents in this order; the cached snapshot is read without waiting for
        // any network call.
        fetchInitialData()
        fetchTelemetries()
        fetchConfiguration()
        fetchStormCoverState()
    }

    /**
     * Changes nothing when no snapshot is cached (energyStorage is null), so the default state
     * stays until telemetry arrives.
     */
    private fun fetchInitialData(): Job = intent {
        manager.energyStorage?.let {
            reduce {
                state.copy(
                    batteryPower = it.batteryPower,
                    batteryState = it.batteryState,
                    batteryPercentage = it.batteryPercentage,
                    backupSoc = it.backupValue,
                    batteryCount = it.batteryCount,
                    isVisibleStormCover = (manager.systemConfig == SystemConfig.AC_Case3 ||
                            manager.systemConfig == SystemConfig.AC_Case4),
                    isVisibleSetting = when (manager.systemConfig) {
                        // isVisibleSetting is false only for these three configurations and true
                        // for every other one.
                        SystemConfig.AC_Case5,
                        SystemConfig.AC_Case6,
                        SystemConfig.AC_Case8 -> false

                        else -> true
                    }
                )
            }
        }
    }

    /**
     * On Error the previous battery values stay in state and only the loading flag is cleared.
     */
    fun fetchTelemetries(): Job = intent {
        reduce { state.copy(isLoading = true) }
        when (val result = manager.getTelemetries()) {
            is SourceResult.Success -> {
                // Stores the fresh result back into the manager so later reads of energyStorage
                // return it.
                manager.energyStorage = result.data
                reduce {
                    state.copy(
                        batteryPower = result.data.batteryPower,
                        batteryState = result.data.batteryState,
                        batteryPercentage = result.data.batteryPercentage,
                        backupSoc = result.data.backupValue,
                        batteryCount = result.data.batteryCount,
                        isLoading = false,
                    )
                }
            }

            is SourceResult.Error -> reduce { state.copy(isLoading = false) }
        }
    }

    fun fetchStormCoverState(): Job = intent {
        reduce {
            state.copy(
                isLoading = true,
            )
        }
        val result = cldDeviceUseCase.getStormCoverAlerts(manager.siteId)
        // Loading is cleared before the result is checked, so a failed call also ends the loading
        // state.
        reduce {
            state.copy(
                isLoading = false,
            )
        }
        // On failure the storm-cover fields keep their previous values; on success the setting can
        // be changed only outside demo mode.
        if (result is SourceResult.Success) {
            reduce {
                state.copy(
                    stormCoverStatus = result.data.stormCoverStatus,
                    isStormCoverActivate = result.data.stormCoverIsActivated,
                    isStormCoverSettingEnable = !manager.isDemo,
                )
            }
        }
    }

    fun fetchConfiguration(): Job = intent {
        reduce {
            state.copy(
                isLoading = true,
            )
        }
        val result = cldDeviceUseCase.getAcConfigurationByDevice(
            manager.connectableDeviceId,
        )
        if (result is SourceResult.Success) {
            reduce {
                state.copy(
                    isVisibleBatteryPermission = when (manager.systemConfig) {
                        SystemConfig.AC_Case3,
                        SystemConfig.AC_Case4,
                        SystemConfig.AC_Case5,
                        SystemConfig.AC_Case6 -> result.data.batteryConfig.batteryImportOnlyFlag

                        else -> false
                    },
                    isLoading = false,
                )
            }
        } else {
            // A failed call hides battery permission outright rather than keeping an earlier
            // value.
            reduce {
                state.copy(
                    isVisibleBatteryPermission = false,
                    isLoading = false,
                )
            }
        }
    }
}
