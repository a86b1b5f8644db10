/*
 * Placeholder MainNavigation whose two methods both throw NotImplementedError, so it only works
 * where neither is called.
 */
package com.welnelor.core.navigation

object MainPreviewNavigation : MainNavigation {
    override fun popBackStack() = TODO("Not yet implemented")

    override fun navigate(
        destination: MainDestination,
        backRoute: String,
        inclusive: Boolean
    ) = TODO("Not yet implemented")
}
