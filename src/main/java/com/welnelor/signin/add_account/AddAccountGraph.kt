/*
 * Registers the add-account destination in a navigation graph, showing AddAccount with a
 * SignInViewModel obtained through Hilt and the shared root navigation.
 */
package com.welnelor.signin.add_account

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.signin.SignInViewModel

fun NavGraphBuilder.addAccountScreen(rootNavigation: RootNavigation) {
    // The route string is the destination's name, so navigating here must use the same
    // RootDestination.AddAccount name.
    composable(RootDestination.AddAccount.name) {
        val model = hiltViewModel<SignInViewModel>()
        AddAccount(model, rootNavigation)
    }
}
