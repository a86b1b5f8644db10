/*
 * Contract for moving within the main graph, with empty backRoute and non-inclusive defaults.
 */
package com.welnelor.core.navigation

interface MainNavigation {
    fun popBackStack()
    fun navigate(
        destination: MainDestination,
        backRoute: String = "",
        inclusive: Boolean = false,
    )
}
