/*
 * Registers the product screens as Compose navigation routes through three NavGraphBuilder
 * extensions. One adds the Products tab itself. One adds product screens keyed by MainDestination,
 * which receive both navigators. One adds detail and settings screens keyed by
 * RootProductsDestination, which receive only the root navigator. Each route string is the
 * destination's name, so a navigate call must pass that same name to reach the screen. Most routes
 * get their view model from hiltViewModel(), which binds it to that route's own back stack entry,
 * while the inverter settings and TOU edit routes share one InverterSettingViewModel through the
 * entry held by rootNavigation.
 */
package com.welnelor.products

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootProductsDestination
import com.welnelor.products.ac_combiner.ACCombinerScreen
import com.welnelor.products.ac_combiner.product_info.ACCombinerProductInfoScreen
import com.welnelor.products.ac_hub.ACHubScreen
import com.welnelor.products.ac_hub.ACHubViewModel
import com.welnelor.products.ac_hub.product_info.ACHubProductInfoScreen
import com.welnelor.products.ac_module.ACModuleScreen
import com.welnelor.products.ac_module.ACModuleViewModel
import com.welnelor.products.ac_storm_cover.ACStormCoverSettingScreen
import com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel
import com.welnelor.products.energy_management.InverterSettingViewModel
import com.welnelor.products.energy_management.InverterSettingsScreen
import com.welnelor.products.energy_management.settings.TouEditScreen
import com.welnelor.products.energy_management.settings.TouEditViewModel
import com.welnelor.products.energy_storage.ACEnergyStorageScreen
import com.welnelor.products.energy_storage.EnergyStorageScreen
import com.welnelor.products.energy_storage.EnergyStorageViewModel
import com.welnelor.products.energy_storage.battery.permission.BatteryPermissionScreen
import com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoScreen
import com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel
import com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel
import com.welnelor.products.energy_storage.battery.settings.BatterySettingsScreen
import com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoScreen
import com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel
import com.welnelor.products.home_appliance.HomeApplianceScreen
import com.welnelor.products.home_appliance.HomeApplianceViewModel
import com.welnelor.products.home_appliance.air_conditioner.AirConditionerScreen
import com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel
import com.welnelor.products.home_appliance.heat_pump.HeatPumpScreen
import com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel
import com.welnelor.products.home_appliance.smart_plug.SmartPlugScreen
import com.welnelor.products.home_appliance.smart_plug.SmartPlugViewModel
import com.welnelor.products.home_appliance.tv.TVScreen
import com.welnelor.products.home_appliance.tv.TVViewModel

/**
 * Adds only the Products tab route; the individual product screens are registered by the two
 * functions below, so a graph that includes only this one has no routes for them.
 */
fun NavGraphBuilder.products(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
) {
    composable(MainDestination.Products.name) {
        ProductsScreen(rootNavigation = rootNavigation, mainNavigation = mainNavigation)
    }
}

/**
 * Every screen here receives both navigators. Because hiltViewModel() with no owner uses the
 * current back stack entry, the ProductsEnergyStorage and ProductsACEnergyStorage routes each get
 * their own EnergyStorageViewModel even though they ask for the same class. Each instance is
 * cleared when its entry leaves the back stack.
 */
fun NavGraphBuilder.productsMainDestinations(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
) {
    composable(MainDestination.ProductsEnergyStorage.name) {
        val viewModel: EnergyStorageViewModel = hiltViewModel()
        EnergyStorageScreen(
            rootNavigation = rootNavigation,
            mainNavigation = mainNavigation,
            viewModel = viewModel,
        )
    }
    composable(MainDestination.ProductsHomeAppliance.name) {
        val viewModel: HomeApplianceViewModel = hiltViewModel()
        HomeApplianceScreen(
            rootNavigation = rootNavigation,
            mainNavigation = mainNavigation,
            viewModel = viewModel,
        )
    }
    composable(MainDestination.ProductsACEnergyStorage.name) {
        val viewModel: EnergyStorageViewModel = hiltViewModel()
        ACEnergyStorageScreen(
            rootNavigation = rootNavigation,
            mainNavigation = mainNavigation,
            viewModel = viewModel,
        )
    }
    // Unlike its neighbours, ACCombinerScreen is given no view model from here.
    composable(MainDestination.ProductsACCombiner.name) {
        ACCombinerScreen(
            mainNavigation = mainNavigation,
            rootNavigation = rootNavigation,
        )
    }
    composable(MainDestination.ProductsACModule.name) {
        val viewModel: ACModuleViewModel = hiltViewModel()
        ACModuleScreen(
            mainNavigation = mainNavigation,
            rootNavigation = rootNavigation,
            viewModel = viewModel,
        )
    }
    composable(MainDestination.ProductsACHub.name) {
        val viewModel: ACHubViewModel = hiltViewModel()
        ACHubScreen(
            mainNavigation = mainNavigation,
            rootNavigation = rootNavigation,
            viewModel = viewModel,
        )
    }
}

/**
 * Screens here get only rootNavigation, and none reads route arguments from its back stack entry.
 * A view model requested by class is still a separate instance per route: the ACHubViewModel for
 * ACHubProductInfo is not the one created for the ProductsACHub route.
 */
fun NavGraphBuilder.productsSubDestinations(
    rootNavigation: RootNavigation,
) {
    // The back stack entry parameter is named _ because nothing from it is used.
    composable(RootProductsDestination.EnergyStorageBatterySettings.name) { _ ->
        val viewModel: BatterySettingViewModel = hiltViewModel()
        BatterySettingsScreen(
            rootNavigation = rootNavigation,
            viewModel = viewModel,
        )
    }
    composable(RootProductsDestination.EnergyStorageBatteryProductInfo.name) {
        val viewModel: BatteryProductInfoViewModel = hiltViewModel()
        BatteryProductInfoScreen(rootNavigation = rootNavigation, viewModel = viewModel)
    }
    composable(RootProductsDestination.EnergyManagement.name) {
        // Scoped to the inverter settings back stack entry so the view model is shared with the TOU edit screen
        val viewModel = hiltViewModel<InverterSettingViewModel>(
            remember { rootNavigation.inverterSettingStackEntry },
        )
        InverterSettingsScreen(
            rootNavigation = rootNavigation,
            viewModel = viewModel,
        )
    }
    composable(RootProductsDestination.EnergyStorageInverterProductInfo.name) {
        val viewModel: InverterProductInfoViewModel = hiltViewModel()
        InverterProductInfoScreen(rootNavigation = rootNavigation, viewModel = viewModel)
    }
    composable(RootProductsDestination.EnergyStorageTouEdit.name) {
        // This uses the same owner lookup as the EnergyManagement route. The remember call reads
        // inverterSettingStackEntry only once per composition of this route, so recomposition
        // keeps the owner fixed even if that property later returns a different entry. Because the
        // owner is that entry and not this route's own, changes made through
        // inverterSettingViewModel here are seen by InverterSettingsScreen while that entry stays
        // alive.
        val parentEntry = remember { rootNavigation.inverterSettingStackEntry }
        val inverterSettingViewModel = hiltViewModel<InverterSettingViewModel>(parentEntry)
        // By contrast, TouEditViewModel is scoped to this route's own entry and is discarded when
        // the TOU edit screen is popped, while the shared inverter view model survives.
        val touEditViewModel = hiltViewModel<TouEditViewModel>()

        TouEditScreen(
            rootNavigation = rootNavigation,
            inverterSettingViewModel = inverterSettingViewModel,
            viewModel = touEditViewModel,
        )
    }
    composable(RootProductsDestination.HomeApplianceHeatPump.name) {
        val viewModel: HeatPumpViewModel = hiltViewModel()
        HeatPumpScreen(
            rootNavigation = rootNavigation,
            viewModel = viewModel,
        )
    }

    composable(RootProductsDestination.HomeApplianceSmartPlug.name) {
        val viewModel: SmartPlugViewModel = hiltViewModel()
        SmartPlugScreen(
            rootNavigation = rootNavigation,
            viewModel = viewModel
        )
    }

    composable(RootProductsDestination.HomeApplianceTV.name) {
        val viewModel: TVViewModel = hiltViewModel()
        TVScreen(
            rootNavigation = rootNavigation,
            viewModel = viewModel
        )
    }

    composable(RootProductsDestination.HomeApplianceAirConditioner.name) {
        val viewModel: AirConditionerViewModel = hiltViewModel()
        AirConditionerScreen(
            rootNavigation = rootNavigation,
            viewModel = viewModel
        )
    }

    // This product info screen gets only rootNavigation and no view model from here.
    composable(RootProductsDestination.ACCombinerProductInfo.name) {
        ACCombinerProductInfoScreen(
            rootNavigation = rootNavigation,
        )
    }

    // This ACHubViewModel starts fresh for this route, so it holds no state from the ProductsACHub
    // screen's instance.
    composable(RootProductsDestination.ACHubProductInfo.name) {
        val viewModel = hiltViewModel<ACHubViewModel>()
        ACHubProductInfoScreen(
            navigation = rootNavigation,
            viewModel = viewModel
        )
    }

    // ACStormCoverSettingScreen and ACHubProductInfoScreen name the parameter navigation rather
    // than rootNavigation, but both receive the root navigator.
    composable(RootProductsDestination.ACStormCoverSetting.name) {
        val viewModel = hiltViewModel<ACStormCoverSettingViewModel>()
        ACStormCoverSettingScreen(
            navigation = rootNavigation,
            viewModel = viewModel
        )
    }

    // Like the combiner info screen, BatteryPermissionScreen is given no view model here.
    composable(RootProductsDestination.BatteryPermission.name) {
        BatteryPermissionScreen(
            rootNavigation = rootNavigation
        )
    }
}
