/*
 * Shows the battery power reading as 20sp semibold text, formatted by
 * RealtimeUtil.toFormattedPowerValue with a flag from SystemConfig.isACSystem for the current
 * system config.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.designlibrary.component.text.QcText

internal class HomeACBatteryPowerText(val state: EnergyFlowState) {
    @Composable
    operator fun invoke() {
        // A null battery power is formatted as 0.0, so the text is never left blank.
        QcText(
            text = with(RealtimeUtil) {
                (state.flowState.batteryPowerState.power ?: 0.0).toFormattedPowerValue(SystemConfig.isACSystem(state.systemConfig))
            },
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
