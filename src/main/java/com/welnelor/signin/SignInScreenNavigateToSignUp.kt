/*
 * Callback that begins the sign-up flow by navigating to its Agreement destination through the
 * root navigation.
 */
package com.welnelor.signin

import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.SignUpRootDestination

internal class SignInScreenNavigateToSignUp(private val rootNavigation: RootNavigation): () -> Unit {
    override fun invoke() {
        rootNavigation.navigateToSignUp(SignUpRootDestination.Agreement)
    }
}
