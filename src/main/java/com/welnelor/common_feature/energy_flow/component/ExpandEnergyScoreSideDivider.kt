/*
 * Same right-edge red line as the other dividers, drawn after the content within the scope's
 * receiver.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import com.welnelor.designlibrary.theme.AppColors

internal object ExpandEnergyScoreSideDivider : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        with(drawWithContent) {
            // Drawing content before the line keeps the line visible above it.
            drawContent()

            drawLine(
                color = AppColors.red,
                start = Offset(x = size.width, y = 0f),
                end = Offset(x = size.width, y = size.height),
                strokeWidth = 2f,
            )
        }
    }
}
