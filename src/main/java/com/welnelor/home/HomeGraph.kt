/*
 * Adds the Home destination to the main navigation graph, showing EnergyFlowScreen and turning its
 * callbacks into navigation. The screen gets its generator flag from a HomeViewModel made by Hilt.
 * Main navigation changes tabs and product pages, while root navigation opens the notification,
 * TOU and product-setting pages. The energy-management route depends on whether the current system
 * config is an AC system.
 */
package com.welnelor.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.energy_flow.EnergyFlowScreen
import com.welnelor.common_feature.energy_flow.model.HomeProductCardType
import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootProductsDestination

fun NavGraphBuilder.home(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
) {
    composable(route = MainDestination.Home.name) {
        // Called inside the composable destination, hiltViewModel() ties the view model to this
        // Home back stack entry.
        val viewModel: HomeViewModel = hiltViewModel()

        EnergyFlowScreen(
            isGeneratorConnected = viewModel.isGeneratorConnected,
            navigateToNotification = {
                rootNavigation.navigateToRoot(destination = RootDestination.Notification)
            },
            navigateToProduct = { type ->
                when (type) {
                    // Each product case makes two navigate calls in a fixed order: first the
                    // Products destination, then the page for that card type.
                    HomeProductCardType.AcModule -> {
                        mainNavigation.navigate(MainDestination.Products)
                        mainNavigation.navigate(MainDestination.ProductsACModule)
                    }

                    HomeProductCardType.HomeAppliance -> {
                        mainNavigation.navigate(MainDestination.Products)
                        mainNavigation.navigate(MainDestination.ProductsHomeAppliance)
                    }

                    HomeProductCardType.EnergyStorage -> {
                        mainNavigation.navigate(MainDestination.Products)
                        mainNavigation.navigate(MainDestination.ProductsEnergyStorage)
                    }

                    // Only these four card types navigate; any other type falls into the empty
                    // else branch, and the tap does nothing.
                    HomeProductCardType.AcEnergyStorage -> {
                        mainNavigation.navigate(MainDestination.Products)
                        mainNavigation.navigate(MainDestination.ProductsACEnergyStorage)
                    }

                    else -> {}
                }
            },
            navigateToEnergyManagement = { isACSystem ->
                if (SystemConfig.isACSystem(CommonConfig.systemConfig)) {
                    // This branch is chosen by SystemConfig.isACSystem on the global
                    // CommonConfig.systemConfig; the isACSystem lambda argument is not read.
                    mainNavigation.navigate(MainDestination.Products)
                    rootNavigation.navigateToAdvancedTou()
                } else {
                    // For systems that are not AC, the Products tab opens first, then root
                    // navigation opens the EnergyManagement product page.
                    mainNavigation.navigate(MainDestination.Products)
                    rootNavigation.navigateToProduct(RootProductsDestination.EnergyManagement)
                }
            },
            navigateToStormCoverSetting = {
                mainNavigation.navigate(MainDestination.ProductsACEnergyStorage)
                rootNavigation.navigateToProduct(RootProductsDestination.ACStormCoverSetting)
            },
        )
    }
}
