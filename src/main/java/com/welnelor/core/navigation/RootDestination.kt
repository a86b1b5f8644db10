/*
 * Top-level screens that RootNavigation.navigateToRoot accepts as its destination argument.
 */
package com.welnelor.core.navigation

enum class RootDestination {
    Main,
    Splash,
    Location,
    SignIn,
    FindAccount,
    AnnualReport,
    AddAccount,
    Notification
}
