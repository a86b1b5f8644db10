/*
 * Acts as a no-argument click callback that navigates the main navigation to the installation
 * settings destination whenever it is invoked.
 */
package com.welnelor.mypage.main

import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation

/**
 * 설치/구성 설정 버튼을 처리하는 클릭 액션입니다.
 */
internal class InstallationSettingsClickAction(
    private val mainNavigation: MainNavigation,
) : () -> Unit {
    override fun invoke() {
        mainNavigation.navigate(MainDestination.MyPageInstallationSettings)
    }
}
