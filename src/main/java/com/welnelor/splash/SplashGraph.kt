/*
 * Adds the splash screen to the root navigation graph under the Splash destination's name, passing
 * it a Hilt-provided view model and the root navigation.
 */
package com.welnelor.splash

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation

fun NavGraphBuilder.splashScreen(
    rootNavigation: RootNavigation
) {
    composable(RootDestination.Splash.name) {
        SplashScreen(
            hiltViewModel(),
            rootNavigation
        )
    }
}
