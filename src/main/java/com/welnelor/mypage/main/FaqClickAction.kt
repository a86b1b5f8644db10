/*
 * Click callback that opens the FAQ destination through the main navigation.
 */
package com.welnelor.mypage.main

import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.mypage.MyPageSharedViewModel

/**
 * FAQ 버튼을 처리하는 클릭 액션입니다.
 */
internal class FaqClickAction(
    private val isDemo: Boolean,
    private val myPageSharedViewModel: MyPageSharedViewModel,
    private val mainNavigation: MainNavigation,
) : () -> Unit {
    override fun invoke() {
        // Skips only when isDemo and isUS are both true; either one alone still navigates.
        if (isDemo && myPageSharedViewModel.isUS) return

        mainNavigation.navigate(MainDestination.MyPageFAQ)
    }
}
