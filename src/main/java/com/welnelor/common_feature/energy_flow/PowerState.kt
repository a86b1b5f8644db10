/*
 * Holds one power reading together with its status.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.energy_flow.model.PowerStatusType

data class PowerState(
    val power: Double? = null,
    val status: PowerStatusType = PowerStatusType.StandBy,
) {
    /**
     * Loading means no reading yet and not Disconnected, so a disconnected source never shows
     * loading.
     */
    val isLoading: Boolean get() = (power == null && status != PowerStatusType.Disconnected)
}
