/*
 * Shows the PV module's power status as a small icon followed by a label, both taken from the
 * status in the state's flow data. The label is gray when the status is StandBy and uses the
 * primary color in every other case.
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
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Reads the state again on each recomposition, so a changed status updates both the icon and the
 * text together.
 */
internal class HomePVModuleCardRowContent(private val state: EnergyFlowState) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon resource is taken directly from the status value, so every PowerStatusType
            // must supply an image.
            QcImage(image = state.flowState.pvPowerState.status.imageResource, size = ImageSize.SIZE_12)

            QcText(
                text = stringResource(
                    id = state.flowState.pvPowerState.status.stringResource,
                ),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = if (state.flowState.pvPowerState.status == PowerStatusType.StandBy) {
                    MaterialTheme.colorScheme.gray33
                } else {
                    MaterialTheme.colorScheme.qPrimary
                },
            )
        }
    }
}
