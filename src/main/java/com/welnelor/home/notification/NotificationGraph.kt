/*
 * Registers the notification screen as a navigation destination whose route is the Notification
 * root destination's name, handing it the root navigation.
 */
package com.welnelor.home.notification

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation

fun NavGraphBuilder.notificationScreen(rootNavigation: RootNavigation) {
    composable(route = RootDestination.Notification.name) {
        NotificationScreen(navigation = rootNavigation)
    }
}
