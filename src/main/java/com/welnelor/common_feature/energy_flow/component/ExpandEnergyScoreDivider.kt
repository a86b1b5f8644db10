/*
 * Draw callback that paints a component's content and then a red vertical line, 2 pixels wide,
 * along its right edge from top to bottom.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import com.welnelor.designlibrary.theme.AppColors

internal object ExpandEnergyScoreDivider : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        // Content is drawn first so the line is painted on top of it.
        drawWithContent.drawContent()
        drawWithContent.drawLine(
            color = AppColors.red,
            start = Offset(x = drawWithContent.size.width, y = 0f),
            end = Offset(
                x = drawWithContent.size.width,
                y = drawWithContent.size.height,
            ),
            strokeWidth = 2f,
        )
    }
}
