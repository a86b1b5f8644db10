/*
 * Defines the fixed set of bottom-navigation tabs, each pairing a string resource and icon with a
 * route string taken from a MainDestination name, so a selected tab can be navigated to within the
 * main navigation graph.
 */
package com.welnelor.main

import androidx.annotation.StringRes
import com.welnelor.core.navigation.MainDestination
import com.welnelor.design.R
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

/**
 * Sealed, so the tabs are exactly these four objects; each route must match a destination
 * registered in the main NavHost.
 */
sealed class MainBottomNavigationItem(
    @StringRes val stringRes: Int,
    val icon: QIcon,
    val route: String
) {
    object Home : MainBottomNavigationItem(
        R.string.menu_name_1,
        QIcons.Home,
        MainDestination.Home.name
    )
    object Products : MainBottomNavigationItem(
        R.string.menu_name_2,
        QIcons.MyProduct,
        MainDestination.Products.name
    )
    object Energy : MainBottomNavigationItem(
        R.string.menu_name_3,
        QIcons.MyEnergy,
        MainDestination.Energy.name
    )
    object MyPage : MainBottomNavigationItem(
        R.string.menu_name_4,
        QIcons.UserAccount,
        MainDestination.MyPage.name
    )
}
