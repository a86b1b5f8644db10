/*
 * Adapts MainNavigation onto a NavHostController by forwarding backRoute and inclusive unchanged
 * and using the enum name as the route string.
 */
package com.welnelor.core.navigation

import androidx.navigation.NavHostController
import com.welnelor.core.util.navigate

class MainNavigationImpl(
    private val navController: NavHostController,
) : MainNavigation {
    override fun popBackStack() {
        // This uses navigateUp, not the controller's popBackStack, and drops its Boolean result.
        navController.navigateUp()
    }

    override fun navigate(
        destination: MainDestination,
        backRoute: String,
        inclusive: Boolean
    ) {
        // For example, MainDestination.Products becomes the route "Products".
        navController.navigate(
            route = destination.name,
            backRoute = backRoute,
            inclusive = inclusive,
        )
    }
}
