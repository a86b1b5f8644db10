/*
 * Registers the main screen under the root graph's Main route and, inside it, a nested NavHost
 * holding the feature sections. MainNavigationGraph creates one MainNavigationImpl from the given
 * controller and passes it, together with rootNavigation, to every feature graph builder. Each
 * feature can therefore navigate within this nested host or through the root level.
 */
package com.welnelor.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigationImpl
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.energy.energy
import com.welnelor.home.home
import com.welnelor.mypage.myPage
import com.welnelor.mypage.myPageMainDestinations
import com.welnelor.products.products
import com.welnelor.products.productsMainDestinations

fun NavGraphBuilder.mainScreen(
    rootNavigation: RootNavigation,
) {
    composable(route = RootDestination.Main.name) {
        MainScreen(
            rootNavigation = rootNavigation
        )
    }
}

@Composable
fun MainNavigationGraph(
    navController: NavHostController,
    rootNavigation: RootNavigation
) {
    val mainNavigation = MainNavigationImpl(navController)

    // startDestination must be a route registered by one of the builders below, here the Home
    // route added by home.
    NavHost(
        navController = navController,
        startDestination = MainDestination.Home.name
    ) {
        home(rootNavigation, mainNavigation)
        products(rootNavigation, mainNavigation)
        productsMainDestinations(rootNavigation, mainNavigation)
        energy(rootNavigation, mainNavigation)
        myPage(rootNavigation, mainNavigation)
        myPageMainDestinations(rootNavigation, mainNavigation)
    }
}
