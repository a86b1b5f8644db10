/*
 * Keeps a battery backup percentage in an Orbit MVI container, setting its starting value from the
 * home manager's energy storage. The value can be changed by slider or in steps of 5, then saved
 * to the cloud. Every change goes through reduce, and the screen only hears back through a side
 * effect after a successful save.
 */
package com.welnelor.products.energy_storage.battery.settings

import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import javax.inject.Inject
import kotlin.math.roundToInt
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class BatterySettingViewModel @Inject constructor(
    private val manager: HomeManager,
    private val cldDeviceUseCase: CldDeviceUseCase
) : BaseViewModel(), ContainerHost<BatterySettingState, BatterySettingSideEffect> {

    override val container: Container<BatterySettingState, BatterySettingSideEffect> =
        container<BatterySettingState, BatterySettingSideEffect>(BatterySettingState())

    init {
        fetchInitial()
    }

    private fun fetchInitial(): Job = intent {
        // If energyStorage is null, backupValue keeps the default from BatterySettingState().
        manager.energyStorage?.let { es ->
            reduce { state.copy(backupValue = es.backupValue) }
        }
    }

    fun setSliderValue(value: Float) {
        // blockingIntent applies the update before setSliderValue returns. Math.rint rounds ties
        // to even: 37f gives 7.4 → 7 → 35, while 37.5f gives 7.5 → 8 → 40 and 32.5f gives 6.5 → 6
        // → 30.
        blockingIntent {
            // Snap the slider value to the nearest multiple of 5
            val changeValue = Math.rint((value / 5f).toDouble()).toFloat() * 5f
            reduce { state.copy(backupValue = changeValue.roundToInt()) }
        }
    }

    fun setPlus(): Job = intent {
        val plusValue = state.backupValue + 5
        // Steps are refused rather than clamped: 95 becomes 100, but at 97 the result would be
        // 102, so the value stays 97.
        if (plusValue <= 100) reduce { state.copy(backupValue = plusValue) }
    }

    fun setMinus(): Job = intent {
        val minusValue = state.backupValue - 5
        // Below 5 the step is refused, so 3 stays 3 instead of becoming -2.
        if (minusValue >= 0) reduce { state.copy(backupValue = minusValue) }
    }

    fun setBatterySetting(): Job = intent {
        // isLoading is cleared on every result, but only success posts a side effect.
        reduce { state.copy(isLoading = true) }

        // The backup value is sent as decimal text, such as "35".
        when (cldDeviceUseCase.setBatterySetting(
            manager.siteId,
            manager.energyStorage?.batteryDeviceId ?: "",
            CldConfigurationType.Basic,
            state.backupValue.toString(),
            manager.systemConfig ?: SystemConfig.Invalid
        )) {
            is SourceResult.Success -> {
                reduce { state.copy(isLoading = false) }
                postSideEffect(BatterySettingSideEffect.OnSuccessBatterySetting)
            }
            else -> reduce { state.copy(isLoading = false) }
        }
    }
}
