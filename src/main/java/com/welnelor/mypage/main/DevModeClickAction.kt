package com.welnelor.mypage.main

import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation

/**
 * 개발자 모드 진입 버튼을 처리하는 클릭 액션입니다.
 */
internal class DevModeClickAction(
    private val mainNavigation: MainNavigation,
) : () -> Unit {
    /**
     * No guard here; every click navigates to DevMode.
     */
    override fun invoke() {
        mainNavigation.navigate(MainDestination.DevMode)
    }
}
