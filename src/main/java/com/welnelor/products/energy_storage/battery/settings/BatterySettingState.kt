/*
 * Battery settings state with a backup value defaulting to zero and BaseState's loading flag.
 */
package com.welnelor.products.energy_storage.battery.settings

import com.welnelor.core.base.BaseState

data class BatterySettingState(
    val backupValue: Int = 0,
    override val isLoading: Boolean =false,
) : BaseState
