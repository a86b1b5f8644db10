/*
 * Click callback that sends the root navigation to the Wi-Fi setting screen inside the my page
 * destinations.
 */
package com.welnelor.mypage.main

import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation

/**
 * Wi-Fi 설정 버튼을 처리하는 클릭 액션입니다.
 */
internal class WiFiSettingClickAction(
    private val rootNavigation: RootNavigation
) : () -> Unit {
    override fun invoke() {
        rootNavigation.navigateToMyPage(RootMyPageDestination.WiFiSetting)
    }
}
