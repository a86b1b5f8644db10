/*
 * Renders the two gray explanatory paragraphs of the clean energy score sheet into an enclosing
 * Column, both at 14sp with 20sp line height and 16dp top padding. Only the first paragraph
 * depends on state: its text is chosen from the system configuration held in EnergyFlowState.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray71

internal class CleanEnergyScoreSheetContent(private val state: EnergyFlowState) {
    @Composable
    operator fun ColumnScope.invoke() {
        QcText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(
                id = if (SystemConfig.isACCase1(state.systemConfig)) R.string.clean_energy_score_description_1 else R.string.clean_energy_score_description,
            ),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray71,
        )

        // The second paragraph has the same styling and never varies with state.
        QcText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.app_answer_1_11),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray71,
        )
    }
}
