/*
 * Pairs a background color and a text color from AppColors for each of four badge styles; Gray,
 * for example, puts gray500Op10 behind gray500 text.
 */
package com.welnelor.designlibrary.component

import androidx.compose.ui.graphics.Color
import com.welnelor.designlibrary.theme.AppColors

enum class QcBadgeType(
    val bgColor: Color,
    val fontColor: Color
) {
    Red(
        bgColor = AppColors.redOp5,
        fontColor = AppColors.red
    ),

    Primary(
        bgColor = AppColors.primaryOp5,
        fontColor = AppColors.primary
    ),

    Tangerine(
        bgColor = AppColors.tangerineOp5,
        fontColor = AppColors.tangerine
    ),

    Gray(
        bgColor = AppColors.gray500Op10,
        fontColor = AppColors.gray500
    )
}
