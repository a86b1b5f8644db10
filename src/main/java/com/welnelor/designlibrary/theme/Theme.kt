/*
 * Wraps content in a Material 3 theme whose color scheme follows isDarkTheme, and sets the system
 * bar colors through the Accompanist system UI controller. It also provides isDarkTheme through
 * LocalDesignDarkMode, so nested design components can read the same mode as MaterialTheme.
 */
package com.welnelor.designlibrary.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun Theme(
    isDarkTheme: Boolean = isDesignInDarkMode(),
    content: @Composable () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after each successful composition, so the bar colors are reapplied on every
    // recomposition, and neither color depends on isDarkTheme.
    SideEffect {
        systemUiController.setNavigationBarColor(color = Color.Transparent)
        systemUiController.setStatusBarColor(color = Color.LightGray)

    }

    val lightScheme = lightColorScheme(background = AppColors.white)
    val darkScheme = darkColorScheme(background = AppColors.gray950)

    // Only the background differs between the two schemes; every other color is the Material
    // default. The design library's own colors follow isDarkTheme through LocalDesignDarkMode.
    CompositionLocalProvider(LocalDesignDarkMode provides isDarkTheme) {
        MaterialTheme(
            colorScheme = if (isDarkTheme) darkScheme else lightScheme,
            content = content
        )
    }

}
