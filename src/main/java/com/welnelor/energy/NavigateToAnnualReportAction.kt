/*
 * When invoked, asks the given root navigation to go to the annual report root destination.
 */
package com.welnelor.energy

import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation

internal class NavigateToAnnualReportAction(
    private val rootNavigation: RootNavigation,
) : () -> Unit {
    override fun invoke() {
        rootNavigation.navigateToRoot(RootDestination.AnnualReport)
    }
}
