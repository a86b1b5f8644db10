/*
 * Shows the battery's power status as a row with a size-12 icon and a localized label, both taken
 * from the status in state.flowState.batteryPowerState. The label colour sets StandBy apart from
 * every other status.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.common_feature.energy_flow.model.PowerStatusType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.qPrimary

@Composable
fun BatteryCardStatusRow(
    state: EnergyFlowState
) {
    // Items sit 4 dp apart and are centred vertically, so the small icon lines up with the 12 sp
    // label.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        QcImage(
            image = state.flowState.batteryPowerState.status.imageResource,
            size = ImageSize.SIZE_12
        )
        QcText(
            text = stringResource(id = state.flowState.batteryPowerState.status.stringResource),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = if (state.flowState.batteryPowerState.status == PowerStatusType.StandBy) {
                // Only StandBy is drawn in gray33.
                MaterialTheme.colorScheme.gray33
            } else {
                // Every status other than StandBy uses the primary colour, the same colour as the
                // battery SOC label.
                MaterialTheme.colorScheme.qPrimary
            }
        )
    }
}
