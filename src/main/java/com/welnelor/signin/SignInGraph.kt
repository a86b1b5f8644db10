/*
 * Registers the sign-in screen under the SignIn route, passing it the root navigation and a Hilt
 * SignInViewModel scoped to that back-stack entry.
 */
package com.welnelor.signin

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation

fun NavGraphBuilder.signInScreen(rootNavigation: RootNavigation) {
    composable(RootDestination.SignIn.name) {
        SignInScreen(hiltViewModel<SignInViewModel>(), rootNavigation)
    }
}
