/*
 * Immutable state for the Tou edit screen, combining action-enabling flags, a select-all flag, the
 * loading flag required by BaseState, and two default CldTouMode option lists.
 */
package com.welnelor.products.energy_management.settings

import com.welnelor.core.base.BaseState
import com.welnelor.domain.constants.CldTouMode

/**
 * Because every field has a default, TouEditState() starts with save, add and select-all off, time
 * selection on and not loading.
 */
data class TouEditState(
    val isEnableSave: Boolean = false,
    val isSelectAll: Boolean = false,
    val touActionModeList: List<CldTouMode> = listOf(
        CldTouMode.NoOperation,
        CldTouMode.SelfConsumption,
        CldTouMode.Manual,
        CldTouMode.StopChargingFromGrid,
        CldTouMode.StopDischarging
    ),
    val touACActionModeList: List<CldTouMode> = listOf(
        CldTouMode.ChargeFromSolar,
        CldTouMode.ChargeFromSolarAndGrid,
        CldTouMode.MaximizeExport,
        CldTouMode.MaximizeSelfConsumption,
        CldTouMode.ZeroExport
    ),
    val isEnableAdd: Boolean = false,
    val isEnableSelectTime: Boolean = true,
    override val isLoading: Boolean = false
) : BaseState
