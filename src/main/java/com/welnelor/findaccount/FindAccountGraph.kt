/*
 * Registers the find-account composable under the FindAccount destination's name, building it with
 * a Hilt-scoped view model and the shared root navigation.
 */
package com.welnelor.findaccount

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation

fun NavGraphBuilder.findAccountScreen(
    rootNavigation: RootNavigation,
) {
    composable(RootDestination.FindAccount.name) {
        FindAccountScreen(
            hiltViewModel<FindAccountViewModel>(),
            rootNavigation,
        )
    }
}
