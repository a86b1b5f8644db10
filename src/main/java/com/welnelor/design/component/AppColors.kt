package com.welnelor.design.component

import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB, with alpha in the leading byte.
 */
object AppColors {

    val GradientHomeLightStart = Color.White

    val GradientHomeDarkStart = Color(0xFF0A0A0A)

    val GradientHomeLightEnd = Color(0xFFDFF2F3)

    val GradientHomeDarkEnd = Color(0xFF1E2529)

    val Mint = Color(0xFF00C6C1)

    /**
     * Same value as Mint, just as Secondary matches SkyBlue.
     */
    val Primary = Color(0xFF00C6C1)

    val SkyBlue = Color(0xFF0095D6)

    val Secondary = Color(0xFF0095D6)

    val Red = Color(0xFFFD2F40)

    val Tangerine = Color(0xFFFD8B1C)

    val Green = Color(0xFF69D016)

    val LightGreen = Color(0xFFCAE223)

    val Orange = Color(0xFFF16B54)

    val Yellow = Color(0xFFFFDA00)

    val Blue = Color(0xFF5D60FF)

    val Purple = Color(0xFF9C73FF)

    val Magenta = Color(0xFFD14ED8)

    val BlueGray = Color(0xFF93ACDB)

    val White = Color(0xFFFFFFFF)

    val Gray50 = Color(0xFFFAFAFA)

    val Gray100 = Color(0xFFF0F0F0)

    val Gray500 = Color(0xFF8B8B8B)

    val Gray750 = Color(0xFF505050)

    val Gray800 = Color(0xFF353535)

    val Gray900 = Color(0xFF191919)

    val Gray950 = Color(0xFF0A0A0A)

    var Black = Color(0xFF000000)

    /**
     * The Op suffix is an alpha percentage over the base RGB: 0x0D ≈ 5%, 0x1A ≈ 10%, 0x66 = 40%,
     * 0x80 ≈ 50%.
     */
    val PrimaryOp5 = Color(0x0D00C6C1)

    val PrimaryOp10 = Color(0x1A00C6C1)

    val PrimaryOp40 = Color(0x6600C6C1)

    val PrimaryOpa50 = Color(0x8000C6C1)

    val RedOp5 = Color(0x0DFD2F40)

    val RedOp40 = Color(0x66FD2F40)

    val TangerineOp5 = Color(0x0DFD8B1C)

    val TangerineOp40 = Color(0x66FD8B1C)

    /**
     * 0xCC = 80% alpha. Gray05Opa50 below is white at 0x80.
     */
    val Gray500Op80 = Color(0xCC8B8B8B)

    val Gray750Op5 = Color(0x0D505050)

    val Gray750Op40 = Color(0x66505050)

    val Gray05Opa50 = Color(0x80FFFFFF)

    val Gray800Op50 = Color(0x80353535)

    val Gray100Op50 = Color(0x80F0F0F0)

    //alarm

    val EnergyScore = Color(0xFFA9E6E4)

    //modal

    val modalBackgroundDarkColor = Color(0x460A0A0A)

    /**
     * Both modal backgrounds are translucent black tints.
     */
    val modalBackgroundLightColor = Color(0x1e000000)

}
