/*
 * Callback that removes one entry from the root navigation back stack when invoked.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.core.navigation.RootNavigation

class PopBackStackAction(
    private val rootNavigation: RootNavigation
) : () -> Unit {
    override fun invoke() {
        rootNavigation.popBackStack()
    }
}
