/*
 * Registers the Location destination in the root navigation graph, creating a Hilt-scoped
 * LocationViewModel for each entry and passing it with the root navigator to LocationScreen.
 */
package com.welnelor.location

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation

fun NavGraphBuilder.locationScreen(
    qNavController: RootNavigation
) {
    composable(route = RootDestination.Location.name) {
        val viewModel: LocationViewModel =
            hiltViewModel()
        LocationScreen(viewModel, qNavController)
    }
}
