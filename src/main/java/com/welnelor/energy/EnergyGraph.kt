/*
 * Registers the energy screen as a navigation destination, keyed by the Energy destination name,
 * and passes the root and main navigators through.
 */
package com.welnelor.energy

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootNavigation

internal fun NavGraphBuilder.energy(rootNavigation: RootNavigation, mainNavigation: MainNavigation) = composable(MainDestination.Energy.name) {
    // hiltViewModel scopes the model to this back-stack entry, so it survives recomposition while
    // the destination stays on the stack.
    val model = hiltViewModel<EnergyViewModel>()
    EnergyScreen(
        rootNavigation = rootNavigation,
        mainNavigation = mainNavigation,
        viewModel = model
    )
}
