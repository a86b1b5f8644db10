/*
 * Holds the app's fixed palette as Compose Color values written as ARGB hex, where the first byte
 * after 0x is alpha. Translucent variants reuse a base colour's RGB with a lower alpha byte and
 * are named after the rough percentage.
 */
package com.welnelor.design.component

import androidx.compose.ui.graphics.Color

object AppColors {

    val gradientHomeLightStart = Color.White

    /**
     * Same value as gray950.
     */
    val gradientHomeDarkStart = Color(0xFF0A0A0A)

    val gradientHomeLightEnd = Color(0xFFDFF2F3)

    val gradientHomeDarkEnd = Color(0xFF1E2529)

    val mint = Color(0xFF00C6C1)

    /**
     * Same value as mint, just as secondary matches skyBlue.
     */
    val primary = Color(0xFF00C6C1)

    val skyBlue = Color(0xFF0095D6)

    val secondary = Color(0xFF0095D6)

    val red = Color(0xFFFD2F40)

    val tangerine = Color(0xFFFD8B1C)

    val green = Color(0xFF69D016)

    val lightGreen = Color(0xFFCAE223)

    val orange = Color(0xFFF16B54)

    val yellow = Color(0xFFFFDA00)

    val blue = Color(0xFF5D60FF)

    val purple = Color(0xFF9C73FF)

    val magenta = Color(0xFFD14ED8)

    val blueGray = Color(0xFF93ACDB)

    val white = Color(0xFFFFFFFF)

    val gray50 = Color(0xFFFAFAFA)

    val gray100 = Color(0xFFF0F0F0)

    val gray500 = Color(0xFF8B8B8B)

    val gray750 = Color(0xFF505050)

    val gray800 = Color(0xFF353535)

    val gray900 = Color(0xFF191919)

    val gray950 = Color(0xFF0A0A0A)

    /**
     * Unlike the other members, black is a var, so an assignment anywhere changes it for every
     * later reader.
     */
    var black = Color(0xFF000000)

    /**
     * 0x0D is 13 of 255, about 5% opacity. 0x1A below is about 10%, 0x66 is exactly 40%, and 0x80
     * is about 50%.
     */
    val primaryOp5 = Color(0x0D00C6C1)

    val primaryOp10 = Color(0x1A00C6C1)

    val primaryOp40 = Color(0x6600C6C1)

    val primaryOpa50 = Color(0x8000C6C1)

    val redOp5 = Color(0x0DFD2F40)

    val redOp40 = Color(0x66FD2F40)

    val tangerineOp5 = Color(0x0DFD8B1C)

    val tangerineOp40 = Color(0x66FD8B1C)

    /**
     * 0xCC = 80% alpha. gray05Opa50 below is white at 0x80.
     */
    val gray500Op80 = Color(0xCC8B8B8B)

    val gray750Op5 = Color(0x0D505050)

    val gray750Op40 = Color(0x66505050)

    val gray05Opa50 = Color(0x80FFFFFF)

    val gray800Op50 = Color(0x80353535)

    val gray100Op50 = Color(0x80F0F0F0)

    //alarm

    val energyScore = Color(0xFFA9E6E4)

    //modal

    val modalBackgroundDarkColor = Color(0x460A0A0A)

    /**
     * 0x1E is 30 of 255, about 12% opacity. The dark variant above uses 0x46, about 27%.
     */
    val modalBackgroundLightColor = Color(0x1e000000)

}
