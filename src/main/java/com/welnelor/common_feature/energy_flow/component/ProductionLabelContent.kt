/*
 * Renders a small, light, gray text label whose string resource depends on the system
 * configuration held in the energy flow state. The value class only holds that state. Calling it
 * inside a composition resolves the string and draws it with QcText.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray33

@JvmInline
internal value class ProductionLabelContent(
    private val state: EnergyFlowState,
) {
    @Composable
    operator fun invoke() {
        QcText(
            text = stringResource(
                if (state.systemConfig == SystemConfig.AC_Case8) {
                    R.string.consumption
                } else {
                    R.string.dashboard_production
                },
            ),
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            color = MaterialTheme.colorScheme.gray33,
        )
    }
}
