/*
 * Holds the storm cover settings screen state in an Orbit container, loading alerts and the
 * current setting from the cloud when created and saving edits back. A successful load sets the
 * switch, charge type and operation mode, then records the switch and type as a baseline. A
 * successful save moves that baseline to the saved values and posts a success side effect. The two
 * setters only edit state, and isSettingChanged compares that state with the baseline.
 */
package com.welnelor.products.ac_storm_cover

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.StormCoverChargeType
import com.welnelor.domain.model.cloud.StormCoverStatus
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class ACStormCoverSettingViewModel @Inject constructor(
    private val cldDeviceUseCase : CldDeviceUseCase,
    private val homeManager: HomeManager,
) : BaseViewModel(), ContainerHost<ACStormCoverState, ACStormCoverSideEffect> {
    override val container = container<ACStormCoverState, ACStormCoverSideEffect>(ACStormCoverState())

    /**
     * Baseline of the last loaded or saved values; null means neither has succeeded yet, which
     * isSettingChanged treats as unchanged.
     */
    private var originalSwitchChecked by mutableStateOf<Boolean?>(null)
    private var originalChargeType by mutableStateOf<StormCoverChargeType?>(null)

    init {
        // Only the alerts request toggles isLoading; the settings request runs without a loading
        // flag.
        getStormCoverAlerts()
        getStormCoverSettingInformation()
    }

    // 变化检测逻辑
    fun isSettingChanged(): Boolean {
        val value = container.stateFlow.value
        val currentSwitch = value.isSwitchChecked
        val currentType = value.stormCoverChargeType

        // With no baseline this is false; e.g. loaded as enabled with type A, turning the switch
        // off gives true, and turning it back on gives false again.
        return originalSwitchChecked != null &&(
                originalSwitchChecked != currentSwitch ||
                        originalChargeType != currentType
                )
    }

    private fun getStormCoverAlerts() = intent {
        reduce {
            state.copy(isLoading = true)
        }
        val result = cldDeviceUseCase.getStormCoverAlerts(homeManager.siteId)
        // Loading is cleared whatever the result, and a failure keeps any events already shown.
        reduce {
            state.copy(isLoading = false)
        }
        if (result is SourceResult.Success){
            reduce {
                state.copy(stormCoverEvents = result.data.stormCoverEvents)
            }
        }
    }
    fun setStormCoverSetting() = intent {
        reduce {
            state.copy(isLoading = true)
        }
        // Time-of-use mode selects the Tou configuration, and any other mode selects Basic; the
        // switch is sent as 1 or 0 along with the charge type's raw value.
        val result = cldDeviceUseCase.setStormCoverSetting(
            homeManager.siteId,
            if(state.operationMode == OperationMode.ACTimeOfUse) CldConfigurationType.Tou else CldConfigurationType.Basic,
            if(state.isSwitchChecked) 1 else 0,
            state.stormCoverChargeType.value,
        )
        reduce {
            state.copy(isLoading = false)
        }
        // On failure no side effect is posted and the baseline is kept, so isSettingChanged still
        // reports the unsaved edit.
        if (result is SourceResult.Success){
            originalSwitchChecked = state.isSwitchChecked
            originalChargeType = state.stormCoverChargeType
            postSideEffect(ACStormCoverSideEffect.StormCoverSettingSuccess)
        }
    }

    private fun getStormCoverSettingInformation() = intent {
        val result = cldDeviceUseCase.getStormCoverSetting(
            homeManager.siteId,homeManager.systemConfig ?: SystemConfig.Invalid
        )
        // On failure the default state stays in place and the baseline stays null.
        if (result is SourceResult.Success){
            reduce {
                val operationMode = OperationMode.parseToCode(
                    result.data.inverterMode,
                    true,
                    false
                )
                val stormCoverStatus = result.data.stormCoverStatus
                val stormCoverChargeType = result.data.stormCoverChargeType
                state.copy(
                    stormCoverStatus = stormCoverStatus,
                    isSwitchChecked = result.data.stormCoverStatus == StormCoverStatus.Enabled,
                    stormCoverChargeType = stormCoverChargeType,
                    operationMode = operationMode
                )
            }
            // 记录初始状态
            originalSwitchChecked = state.isSwitchChecked
            originalChargeType = state.stormCoverChargeType
        }
    }

    /**
     * blockingIntent applies the reduce before the call returns, so UI input and isSettingChanged
     * see the new value at once.
     */
    fun setStormCoverSwitch(isChecked: Boolean) = blockingIntent {
        reduce {
            state.copy(isSwitchChecked = isChecked)
        }
    }

    fun setStormCoverChargeType(stormCoverChargeType: StormCoverChargeType) = blockingIntent {
        reduce {
            state.copy(stormCoverChargeType = stormCoverChargeType)
        }
    }

}
