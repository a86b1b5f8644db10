/*
 * Screens of the main graph; MainNavigationImpl uses each constant's name as its route, so
 * renaming a constant changes that route.
 */
package com.welnelor.core.navigation

enum class MainDestination {
    Home,
    Products,
    ProductsEnergyStorage,
    ProductsACEnergyStorage,
    ProductsACCombiner,
    ProductsACModule,
    ProductsACHub,
    ProductsHomeAppliance,
    Energy,
    MyPage,
    MyPageAccountSettings,
    MyPageAppSettings,
    MyPageInstallationSettings,
    MyPageFAQ,
    DevMode
}
