/*
 * Acts as a no-argument click callback that navigates the main navigation to the account settings
 * destination each time it is invoked.
 */
package com.welnelor.mypage.main

import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation

/**
 * 계정 설정 버튼을 처리하는 클릭 액션입니다.
 */
internal class AccountSettingsClickAction(private val mainNavigation: MainNavigation) : () -> Unit {
    override fun invoke() {
        mainNavigation.navigate(MainDestination.MyPageAccountSettings)
    }
}
