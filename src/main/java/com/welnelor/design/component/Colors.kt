/*
 * Adds theme-aware color properties to the Material 3 ColorScheme so call sites can write
 * colorScheme.gray17 and the like. No getter reads the receiver. Each one returns a fixed
 * AppColors value, or calls isInDarkMode() on every read to choose between a light and a dark
 * AppColors value. Because every getter is @Composable, these properties can only be read during
 * composition.
 */
package com.welnelor.design.component

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.welnelor.design.theme.isInDarkMode

/**
 * Three stops built from gray17 and gray25. Light mode gives gray50, gray50, gray100 and dark mode
 * gives gray950, gray950, gray800, so the repeated first stop keeps the start of the gradient
 * flat.
 */
val ColorScheme.gradientProduct
    @Composable
    get() = listOf(
        gray17,
        gray17,
        gray25
    )

val ColorScheme.gradientHomeStart
    @Composable get() = if (isInDarkMode()) AppColors.gradientHomeDarkStart else AppColors.gradientHomeLightStart

val ColorScheme.gradientHomeEnd
    @Composable get() = if (isInDarkMode()) AppColors.gradientHomeDarkEnd else AppColors.gradientHomeLightEnd

/**
 * Named light-then-dark: white in light mode, gray950 in dark. gray07 and qBackground resolve to
 * the same pair, so changing one of them leaves the others as they are.
 */
val ColorScheme.whiteGray950: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray950 else AppColors.white

val ColorScheme.gray50Gray900: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray900 else AppColors.gray50

/**
 * Resolves to the same pair as gray25, and gray50Gray900 below matches gray16, so these have to be
 * kept in step by hand.
 */
val ColorScheme.gray100gray800: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray800 else AppColors.gray100

val ColorScheme.gray500: Color
    @Composable get() = AppColors.gray500

val ColorScheme.gray50Gray950: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray950 else AppColors.gray50

val ColorScheme.gray950Gray50: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray50 else AppColors.gray950

/**
 * Ignores the receiver's own primary and returns AppColors.primary in both modes. qError likewise
 * returns AppColors.red instead of the scheme's error color.
 */
val ColorScheme.qPrimary: Color
    @Composable get() = AppColors.primary

val ColorScheme.qError: Color
    @Composable get() = AppColors.red

/**
 * -----------------------------------------------------------------------------------
 *  Default Colors
 * -----------------------------------------------------------------------------------
 */

val ColorScheme.transparent: Color
    /**
     * Uses Color.Transparent directly; it is the one getter here that does not come from
     * AppColors.
     */
    @Composable get() = Color.Transparent
val ColorScheme.white: Color
    @Composable get() = AppColors.white

val ColorScheme.black: Color
    @Composable get() = AppColors.black

/**
 * -----------------------------------------------------------------------------------
 *  Gray Colors
 * -----------------------------------------------------------------------------------
 */
val ColorScheme.gray06: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray900 else AppColors.white

val ColorScheme.gray06Opacity50: Color
    /**
     * Only light mode is translucent: white with its alpha replaced by 0.5. Dark mode returns
     * gray900 unchanged.
     */
    @Composable get() = if (isInDarkMode()) AppColors.gray900 else AppColors.white.copy(alpha = 0.5f)

val ColorScheme.gray07: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray950 else AppColors.white

val ColorScheme.gray08: Color
    @Composable get() = if (isInDarkMode()) AppColors.black else AppColors.white

val ColorScheme.gray15: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray800 else AppColors.gray50

val ColorScheme.gray16: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray900 else AppColors.gray50

val ColorScheme.gray17: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray950 else AppColors.gray50

val ColorScheme.gray23: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray500 else AppColors.gray100

val ColorScheme.gray25: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray800 else AppColors.gray100

val ColorScheme.gray25opacity50: Color
    /**
     * Uses the prebuilt Op50 entries of gray800 and gray100, where gray33opacity10 uses
     * copy(alpha) instead.
     */
    @Composable get() = if (isInDarkMode()) AppColors.gray800Op50 else AppColors.gray100Op50

val ColorScheme.gray26: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray900 else AppColors.gray100

val ColorScheme.gray33: Color
    @Composable get() = AppColors.gray500

val ColorScheme.gray33opacity10: Color
    /**
     * copy(alpha = 0.1f) sets the alpha to 0.1 and keeps gray500's RGB. It builds a new Color on
     * each read and gives the same result in both modes.
     */
    @Composable get() = AppColors.gray500.copy(alpha = 0.1f)

val ColorScheme.gray44: Color
    @Composable get() = AppColors.gray750

val ColorScheme.gray71: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray50 else AppColors.gray950

val ColorScheme.gray80: Color
    @Composable get() = if (isInDarkMode()) AppColors.white else AppColors.black

/**
 * Named like the others: the tens digit gives the light-mode shade and the units digit the
 * dark-mode one (0 white, 1 gray50, 2 gray100, 3 gray500, 4 gray750, 5 gray800, 6 gray900,
 * 7 gray950, 8 black).
 */
val ColorScheme.gray74: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray750 else AppColors.gray950

val ColorScheme.gray85: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray800 else AppColors.black

/**
 * -----------------------------------------------------------------------------------
 *  Green Colors
 * -----------------------------------------------------------------------------------
 */
val ColorScheme.green: Color
    @Composable get() = AppColors.green

val ColorScheme.qBackground: Color
    @Composable get() = if (isInDarkMode()) AppColors.gray950 else AppColors.white

val ColorScheme.modalBackground: Color
    /**
     * Chooses between dedicated AppColors modal entries rather than one of the numbered gray
     * shades.
     */
    @Composable get() = if (isInDarkMode()) AppColors.modalBackgroundDarkColor else AppColors.modalBackgroundLightColor

/**
 * -----------------------------------------------------------------------------------
 *  Trans Colors
 * -----------------------------------------------------------------------------------
 */

val ColorScheme.qPrimaryTrans: Color
    /**
     * Dark mode takes the Op40 variant and light mode the Op5 one. redTrans, tangerineTrans and
     * gray44Trans follow the same split, while qPrimaryTrans50 is the same in both modes.
     */
    @Composable get() = if (isInDarkMode()) AppColors.primaryOp40 else AppColors.primaryOp5

val ColorScheme.qPrimaryTrans50: Color
    @Composable get() = AppColors.primaryOpa50

val ColorScheme.redTrans: Color
    @Composable get() = if (isInDarkMode()) AppColors.redOp40 else AppColors.redOp5

val ColorScheme.tangerineTrans
    @Composable get() = if (isInDarkMode()) AppColors.tangerineOp40 else AppColors.tangerineOp5

/**
 * A tint of gray750, the shade gray44 returns in both modes, which is where the name comes from.
 */
val ColorScheme.gray44Trans
    @Composable get() = if (isInDarkMode()) AppColors.gray750Op40 else AppColors.gray750Op5
