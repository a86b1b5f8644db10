/*
 * Builds a click action that navigates with the route "DeleteSchedule".
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.core.navigation.RootNavigation

private class DeleteScheduleAction(
    private val qNavigation: RootNavigation,
) : () -> Unit {
    override fun invoke() = qNavigation.navigateToAdvancedTou("DeleteSchedule")
}

/**
 * onEditScheduleClick returns this delete-route action, so an edit click opens "DeleteSchedule".
 */
internal fun onEditScheduleClick(qNavigation: RootNavigation): () -> Unit = DeleteScheduleAction(qNavigation)
