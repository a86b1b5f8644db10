/*
 * Builds the app's top-level navigation graph, starting at the splash destination. Every feature
 * registers its own routes into this single `NavHost` through an extension builder. Each builder
 * receives the same `RootNavigation`, so screens move between features through that interface
 * instead of holding the controller. Since all routes share one graph, any back-stack lookup by
 * route in `RootNavigationImpl` only succeeds for routes registered here.
 */
package com.welnelor.qonnect

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.welnelor.advanced_tou.advancedTouGraph
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.energy.annualreport.annualReportScreen
import com.welnelor.findaccount.findAccountScreen
import com.welnelor.home.notification.notificationScreen
import com.welnelor.location.locationScreen
import com.welnelor.main.mainScreen
import com.welnelor.mypage.myPageSubDestinations
import com.welnelor.products.productsSubDestinations
import com.welnelor.signin.signInScreen
import com.welnelor.signin.add_account.addAccountScreen
import com.welnelor.signup.signUpNavigation
import com.welnelor.splash.splashScreen

@Composable
fun RootNavHost(
    navController: NavHostController,
    rootNavigation: RootNavigation
) {
    NavHost(
        navController = navController,
        startDestination = RootDestination.Splash.name
    ) {
        // Each call adds that feature's composable routes, or nested graphs, to this graph; a
        // route left out here cannot be navigated to.
        splashScreen(rootNavigation)
        locationScreen(rootNavigation)
        signUpNavigation(rootNavigation)
        signInScreen(rootNavigation)
        findAccountScreen(rootNavigation)
        mainScreen(rootNavigation)
        myPageSubDestinations(rootNavigation)
        productsSubDestinations(rootNavigation)
        // home
        notificationScreen(rootNavigation)
        annualReportScreen(rootNavigation)
        // signin
        addAccountScreen(rootNavigation)
        // adTou
        advancedTouGraph(rootNavigation)
    }
}
