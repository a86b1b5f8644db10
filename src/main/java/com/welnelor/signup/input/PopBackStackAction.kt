/*
 * Callable that navigates back by popping the root navigation back stack.
 */
package com.welnelor.signup.input

import com.welnelor.core.navigation.RootNavigation

class PopBackStackAction(private val rootNavigation: RootNavigation) : () -> Unit {
    override operator fun invoke() {
        rootNavigation.popBackStack()
    }
}
