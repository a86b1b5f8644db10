/*
 * Fixed catalogue of text styles, each pairing a size in sp with a font weight; styles of the same
 * size differ only by weight.
 */
package com.welnelor.design.component

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class QTextStyle(val fontSize: TextUnit, val fontWeight: FontWeight) {
    TITLE(20.sp, FontWeight.SemiBold),
    TITLE2(20.sp, FontWeight.Medium),

    SUBTITLE(16.sp, FontWeight.SemiBold),
    SUBTITLE2(16.sp, FontWeight.Medium),
    SUBTITLE3(16.sp, FontWeight.Normal),
    SUBTITLE4(16.sp, FontWeight.Light),

    /**
     * BODY has the same values as SUBTITLE3 (16.sp, Normal), so comparing fontSize and fontWeight
     * cannot tell them apart; compare the constants instead.
     */
    BODY(16.sp, FontWeight.Normal),
    BODY2(16.sp, FontWeight.Thin),

    BODY3(14.sp, FontWeight.Medium),
    BODY4(14.sp, FontWeight.Normal),
    BODY5(14.sp, FontWeight.Light),
    BODY6(14.sp, FontWeight.Thin),

    BODY7(12.sp, FontWeight.Normal),
    BODY8(12.sp, FontWeight.Thin),

    /**
     * BUTTON matches SUBTITLE2 (16.sp, Medium), and BUTTON2 matches BODY.
     */
    BUTTON(16.sp, FontWeight.Medium),
    BUTTON2(16.sp, FontWeight.Normal),

    BUTTON3(14.sp, FontWeight.Medium),
    BUTTON4(14.sp, FontWeight.Normal),

    BUTTON5(12.sp, FontWeight.Medium),
    BUTTON6(12.sp, FontWeight.Normal),
}
