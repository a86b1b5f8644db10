/*
 * Holds battery readings, storm cover status and visibility flags as one immutable value;
 * isLoading overrides BaseState, and the data class copy gives changed versions without mutation.
 */
package com.welnelor.products.energy_storage

import com.welnelor.core.base.BaseState
import com.welnelor.domain.constants.CldBatteryStatus
import com.welnelor.domain.model.cloud.StormCoverStatus

/**
 * Every field has a default: zero power, Standby battery, Disabled storm cover, settings visible,
 * all other flags false.
 */
data class EnergyStorageState(
    val batteryPower: Double = 0.0,
    val batteryState: CldBatteryStatus = CldBatteryStatus.Standby,
    val batteryPercentage: Int = 0,
    val backupSoc: Int = 0,
    val batteryCount: Int = 0,
    val stormCoverStatus: StormCoverStatus = StormCoverStatus.Disabled,
    val isVisibleSetting: Boolean = true,
    val isStormCoverActivate: Boolean = false,
    val isVisibleStormCover: Boolean = false,
    val isVisibleBatteryPermission: Boolean = false,
    val isStormCoverSettingEnable: Boolean = false,
    override val isLoading: Boolean = false
) : BaseState
