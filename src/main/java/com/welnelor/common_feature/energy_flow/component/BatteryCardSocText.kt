/*
 * Builds the battery state-of-charge label: the localized battery string, a space, the formatted
 * SOC and a percent sign, in 12 sp medium-weight primary-coloured text.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.core.util.toAbsoluteFormattedNumber
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.qPrimary

@Composable
fun BatteryCardSocText(
    state: EnergyFlowState
) {
    // A null batterySOC falls back to 0.0, so a missing reading shows as zero percent rather than
    // a blank label.
    QcText(
        text = "${stringResource(R.string.battery)} ${
            (state.flowState.batterySOC ?: 0.0).toAbsoluteFormattedNumber()
        }%",
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.qPrimary
    )
}
