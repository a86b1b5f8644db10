/*
 * Product screens passed to RootNavigation.navigateToProduct. The trailing comma lets a constant
 * be appended without editing the last line.
 */
package com.welnelor.core.navigation

enum class RootProductsDestination {
    EnergyStorageBatterySettings,
    EnergyStorageBatteryProductInfo,
    EnergyManagement,
    EnergyStorageInverterProductInfo,
    EnergyStorageTouEdit,
    HomeApplianceHeatPump,
    HomeApplianceSmartPlug,
    HomeApplianceTV,
    HomeApplianceAirConditioner,
    ACCombinerProductInfo,
    ACHubProductInfo,
    ACStormCoverSetting,
    BatteryPermission,
}
