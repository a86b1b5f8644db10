package com.welnelor.designlibrary.theme

import androidx.compose.ui.graphics.Color

object AppColors {

    // ------------------- Home Gradients ----------------------
    val gradientHomeLightStart = Color(0xFFFFFFFF)
    /**
     * Same value as gray950.
     */
    val gradientHomeDarkStart = Color(0xFF0A0A0A)
    val gradientHomeLightEnd = Color(0xFFDFF2F3)
    val gradientHomeDarkEnd = Color(0xFF1E2529)

    // ------------------- primary & secondary -------------------
    val primary = Color(0xFF00C6C1)
    val secondary = Color(0xFF0095D6)

    // ------------------- Functional Colors ----------------------
    val red = Color(0xFFFD2F40)
    val tangerine = Color(0xFFFD8B1C)
    /**
     * Same value as primary, but a separate constant: changing one does not change the other.
     */
    val mint = Color(0xFF00C6C1)
    /**
     * Same value as secondary, declared separately.
     */
    val skyBlue = Color(0xFF0095D6)
    val green = Color(0xFF69D016)
    val lightGreen = Color(0xFFCAE223)
    val orange = Color(0xFFF16B54)
    val yellow = Color(0xFFFFDA00)
    val blue = Color(0xFF5D60FF)
    val purple = Color(0xFF9C73FF)
    val magenta = Color(0xFFD14ED8)

    // ------------------- white -------------------
    val white = Color(0xFFFFFFFF)

    // ------------------- Gray Scale ----------------------
    val gray50 = Color(0xFFFAFAFA)
    val gray100 = Color(0xFFF0F0F0)
    val gray500 = Color(0xFF8B8B8B)
    val gray750 = Color(0xFF505050)
    val gray800 = Color(0xFF353535)
    val gray900 = Color(0xFF191919)
    val gray950 = Color(0xFF0A0A0A)

    // ------------------- black -------------------
    var black = Color(0xFF000000)

    // ------------------- Opacity Versions ----------------------
    val primaryOp5 = primary.copy(alpha = 0.05f)
    val primaryOp10 = primary.copy(alpha = 0.1f)
    val primaryOp40 = primary.copy(alpha = 0.4f)
    val primaryOpa50 = primary.copy(alpha = 0.5f)
    val redOp5 = red.copy(alpha = 0.05f)
    val redOp40 = red.copy(alpha = 0.4f)
    val tangerineOp5 = tangerine.copy(alpha = 0.05f)
    val tangerineOp40 = tangerine.copy(alpha = 0.4f)
    val gray500Op10 = gray500.copy(alpha = 0.1f)
    val gray500Op80 = gray500.copy(alpha = 0.8f)
    val gray750Op5 = gray750.copy(alpha = 0.05f)
    val gray750Op40 = gray750.copy(alpha = 0.4f)
    /**
     * Alpha 0x80 is 128/255, about 50% white.
     */
    val gray05Opa50 = Color(0x80FFFFFF)
    val gray800Op50 = gray800.copy(alpha = 0.5f)
    val gray100Op50 = gray100.copy(alpha = 0.5f)

    // ------------------- Component Specific Colors -------------------
    val primaryDisabled = primaryOp40
    /**
     * gray500's RGB at alpha 0x4B, which is 75/255, about 29%.
     */
    val disabled = Color(0x4B8B8B8B)
    /**
     * gray950's RGB at alpha 0x46, which is 70/255, about 27%.
     */
    val modalBackgroundDarkColor = Color(0x460A0A0A)
    /**
     * black at alpha 0x1E, which is 30/255, about 12%.
     */
    val modalBackgroundLightColor = Color(0x1E000000)
}
