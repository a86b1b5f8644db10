/*
 * Shows the load's power status as an icon and a localized label in one row, both read from the
 * status in state.flowState.loadPowerState. StandBy is drawn in gray33 and every other status in
 * the primary colour.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
fun LoadCardStatusRow(
    state: EnergyFlowState
) {
    // The layout matches the battery status row except for the 2 dp top padding, which moves this
    // row down from the content above it.
    Row(
        modifier = Modifier.padding(top = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        QcImage(
            image = state.flowState.loadPowerState.status.imageResource,
            size = ImageSize.SIZE_12
        )
        // The label and the icon come from the same status value, so they always change together.
        QcText(
            text = stringResource(id = state.flowState.loadPowerState.status.stringResource),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = if (state.flowState.loadPowerState.status == PowerStatusType.StandBy) {
                MaterialTheme.colorScheme.gray33
            } else {
                MaterialTheme.colorScheme.qPrimary
            }
        )
    }
}
