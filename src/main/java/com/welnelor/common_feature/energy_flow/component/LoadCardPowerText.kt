package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.designlibrary.component.text.QcText

@Composable
fun LoadCardPowerText(
    state: EnergyFlowState
) {
    // needUnit = false renders the number without a unit, unlike the battery and PV cards. Null
    // load power shows as 0.0.
    QcText(
        text = RealtimeUtil.toFormattedPowerValue(
            powerData = state.flowState.loadPowerState.power ?: 0.0,
            isAcSystem = SystemConfig.isACSystem(state.systemConfig),
            needUnit = false
        ),
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
