package com.welnelor.designlibrary.theme

import androidx.compose.ui.graphics.Color

object AppColors {

    // ------------------- Home Gradients ----------------------
    val GradientHomeLightStart = Color(0xFFFFFFFF)
    /**
     * Same value as Gray950.
     */
    val GradientHomeDarkStart = Color(0xFF0A0A0A)
    val GradientHomeLightEnd = Color(0xFFDFF2F3)
    val GradientHomeDarkEnd = Color(0xFF1E2529)

    // ------------------- Primary & Secondary -------------------
    val Primary = Color(0xFF00C6C1)
    val Secondary = Color(0xFF0095D6)

    // ------------------- Functional Colors ----------------------
    val Red = Color(0xFFFD2F40)
    val Tangerine = Color(0xFFFD8B1C)
    /**
     * Same value as Primary, but a separate constant: changing one does not change the other.
     */
    val Mint = Color(0xFF00C6C1)
    /**
     * Same value as Secondary, declared separately.
     */
    val SkyBlue = Color(0xFF0095D6)
    val Green = Color(0xFF69D016)
    val LightGreen = Color(0xFFCAE223)
    val Orange = Color(0xFFF16B54)
    val Yellow = Color(0xFFFFDA00)
    val Blue = Color(0xFF5D60FF)
    val Purple = Color(0xFF9C73FF)
    val Magenta = Color(0xFFD14ED8)

    // ------------------- White -------------------
    val White = Color(0xFFFFFFFF)

    // ------------------- Gray Scale ----------------------
    val Gray50 = Color(0xFFFAFAFA)
    val Gray100 = Color(0xFFF0F0F0)
    val Gray500 = Color(0xFF8B8B8B)
    val Gray750 = Color(0xFF505050)
    val Gray800 = Color(0xFF353535)
    val Gray900 = Color(0xFF191919)
    val Gray950 = Color(0xFF0A0A0A)

    // ------------------- Black -------------------
    var Black = Color(0xFF000000)

    // ------------------- Opacity Versions ----------------------
    val PrimaryOp5 = Primary.copy(alpha = 0.05f)
    val PrimaryOp10 = Primary.copy(alpha = 0.1f)
    val PrimaryOp40 = Primary.copy(alpha = 0.4f)
    val PrimaryOpa50 = Primary.copy(alpha = 0.5f)
    val RedOp5 = Red.copy(alpha = 0.05f)
    val RedOp40 = Red.copy(alpha = 0.4f)
    val TangerineOp5 = Tangerine.copy(alpha = 0.05f)
    val TangerineOp40 = Tangerine.copy(alpha = 0.4f)
    val Gray500Op10 = Gray500.copy(alpha = 0.1f)
    val Gray500Op80 = Gray500.copy(alpha = 0.8f)
    val Gray750Op5 = Gray750.copy(alpha = 0.05f)
    val Gray750Op40 = Gray750.copy(alpha = 0.4f)
    /**
     * Alpha 0x80 is 128/255, about 50% white.
     */
    val Gray05Opa50 = Color(0x80FFFFFF)
    val Gray800Op50 = Gray800.copy(alpha = 0.5f)
    val Gray100Op50 = Gray100.copy(alpha = 0.5f)

    // ------------------- Component Specific Colors -------------------
    val PrimaryDisabled = PrimaryOp40
    /**
     * Gray500's RGB at alpha 0x4B, which is 75/255, about 29%.
     */
    val Disabled = Color(0x4B8B8B8B)
    /**
     * Gray950's RGB at alpha 0x46, which is 70/255, about 27%.
     */
    val modalBackgroundDarkColor = Color(0x460A0A0A)
    /**
     * Black at alpha 0x1E, which is 30/255, about 12%.
     */
    val modalBackgroundLightColor = Color(0x1E000000)
}
