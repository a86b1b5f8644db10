/*
 * Callback that sends root navigation to the FindAccount destination, performing the same
 * navigation as SignInScreenFindAccount from another entry point.
 */
package com.welnelor.signin

import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation

internal class SignInScreenFindAccountFromMenu(private val rootNavigation: RootNavigation): () -> Unit {
    override fun invoke() {
        rootNavigation.navigateToRoot(RootDestination.FindAccount)
    }
}
