/*
 * Shows the load's current power as a large semibold figure. The value is formatted by
 * RealtimeUtil.toFormattedPowerValue, with a flag that says whether the system config is an AC
 * system.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.designlibrary.component.text.QcText

/**
 * Uses the same formatting path as the battery and PV power texts, but reads from loadPowerState.
 */
@Composable
fun LoadCardPowerText(
    state: EnergyFlowState
) {
    // Null load power shows as 0.0.
    QcText(
        text = with(RealtimeUtil) {
            (state.flowState.loadPowerState.power ?: 0.0).toFormattedPowerValue(
                isAcSystem = SystemConfig.isACSystem(state.systemConfig)
            )
        },
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
