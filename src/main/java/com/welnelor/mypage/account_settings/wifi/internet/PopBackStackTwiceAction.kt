/*
 * Callback that calls popBackStack on the root navigation two times in a row per invocation.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.core.navigation.RootNavigation

class PopBackStackTwiceAction(
    private val rootNavigation: RootNavigation
) : () -> Unit {
    override fun invoke() {
        rootNavigation.popBackStack()
        rootNavigation.popBackStack()
    }
}
