/*
 * Adds read-only extension properties to the Material3 ColorScheme that map each design-token name
 * to a fixed AppColors value, picking a dark or light shade from isDesignInDarkMode() on every
 * read. None of the getters use the receiver's own colors, so any ColorScheme instance gives the
 * same result. Every getter is @Composable, so these properties can only be read inside
 * composition. Derived values such as gradientProduct are built from other properties here and
 * follow the same mode switch.
 */
package com.welnelor.designlibrary.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The list has three entries and the first two are equal: light mode gives gray50, gray50, gray100
 * and dark mode gives gray950, gray950, gray800.
 */
val ColorScheme.gradientProduct: List<Color>
    @Composable
    get() = listOf(
        gray17,
        gray17,
        gray25
    )

/**
 * Each of the pair gradientHomeStart and gradientHomeEnd checks the mode on its own read.
 */
val ColorScheme.gradientHomeStart: Color
    @Composable
    get() = isDesignInDarkMode().let {
        if (it) AppColors.gradientHomeDarkStart else AppColors.gradientHomeLightStart
    }

val ColorScheme.gradientHomeEnd: Color
    @Composable
    get() = isDesignInDarkMode().let {
        if (it) AppColors.gradientHomeDarkEnd else AppColors.gradientHomeLightEnd
    }

val ColorScheme.qPrimary: Color
    @Composable
    get() = AppColors.primary

/**
 * This is the same AppColors.red that majorError returns.
 */
val ColorScheme.qError: Color
    @Composable
    get() = AppColors.red

val ColorScheme.transparent: Color
    @Composable
    get() = Color.Transparent

val ColorScheme.white: Color
    @Composable
    get() = AppColors.white

val ColorScheme.black: Color
    @Composable
    get() = AppColors.black

/**
 * Follows the digit scheme described at gray81, where 0 is white and 6 is gray900, so light mode
 * gives white and dark mode gives gray900.
 */
val ColorScheme.gray06: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray900 else AppColors.white
    }

val ColorScheme.gray07: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray950 else AppColors.white
    }

val ColorScheme.gray08: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.black else AppColors.white
    }

val ColorScheme.gray15: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray800 else AppColors.gray50
    }

val ColorScheme.gray16: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray900 else AppColors.gray50
    }

val ColorScheme.gray17: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray950 else AppColors.gray50
    }

/**
 * Under the digit scheme, 2 is gray100 for light mode and 3 is gray500 for dark mode.
 */
val ColorScheme.gray23: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray500 else AppColors.gray100
    }

val ColorScheme.gray24: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray750 else AppColors.gray100
    }

val ColorScheme.gray25: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray800 else AppColors.gray100
    }

val ColorScheme.gray26: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray900 else AppColors.gray100
    }

val ColorScheme.gray27: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray950 else AppColors.gray100
    }

/**
 * Equal digits mean there is no mode switch, so this is gray500 in both modes, the same shade
 * gray23 uses in dark mode.
 */
val ColorScheme.gray33: Color
    @Composable
    get() = AppColors.gray500

/**
 * This is gray750 in both modes, which matches the dark shade of gray24.
 */
val ColorScheme.gray44: Color
    @Composable
    get() = AppColors.gray750

/**
 * This inverts gray17, giving gray950 in light mode and gray50 in dark mode.
 */
val ColorScheme.gray71: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray50 else AppColors.gray950
    }

val ColorScheme.gray80: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.white else AppColors.black
    }

/**
 * Named like the others: the tens digit gives the light-mode shade (8 black) and the units digit
 * the dark-mode one (1 gray50).
 */
val ColorScheme.gray81: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray50 else AppColors.black
    }

val ColorScheme.green: Color
    @Composable
    get() = AppColors.green

/**
 * This uses the same shade pair as gray07.
 */
val ColorScheme.qBackground: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray950 else AppColors.white
    }

val ColorScheme.modalBackground: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.modalBackgroundDarkColor else AppColors.modalBackgroundLightColor
    }

/**
 * Dark mode takes the Op40 variant and light mode the Op5 variant, and redTrans, tangerineTrans
 * and gray44Trans follow the same pattern.
 */
val ColorScheme.qPrimaryTrans: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.primaryOp40 else AppColors.primaryOp5
    }

val ColorScheme.redTrans: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.redOp40 else AppColors.redOp5
    }

val ColorScheme.tangerineTrans: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.tangerineOp40 else AppColors.tangerineOp5
    }

val ColorScheme.gray44Trans: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray750Op40 else AppColors.gray750Op5
    }

/**
 * Unlike qPrimaryTrans, this value does not depend on the mode.
 */
val ColorScheme.qPrimaryTrans50: Color
    @Composable
    get() = AppColors.primaryOpa50

/**
 * The base shades match gray25 (gray800 dark, gray100 light), taken from the Op50 variants in
 * AppColors.
 */
val ColorScheme.gray25opacity50: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray800Op50 else AppColors.gray100Op50
    }

/**
 * Only the light branch derives a color, copying white with alpha 0.5, while the dark branch
 * returns gray900 unchanged, matching the dark shade of gray06.
 */
val ColorScheme.gray06Opacity50: Color
    @Composable
    get() = isDesignInDarkMode().let { isDarkMode ->
        if (isDarkMode) AppColors.gray900 else AppColors.white.copy(alpha = .5f)
    }

/**
 * Error severity maps to orange here and to red in majorError, and neither changes with the mode.
 */
val ColorScheme.minorError: Color
    @Composable
    get() = AppColors.orange

val ColorScheme.majorError: Color
    @Composable
    get() = AppColors.red
