/*
 * Click callback that starts logout on the main view model and hands it a completion block that
 * resets navigation.
 */
package com.welnelor.mypage.main

import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.mypage.MyPageSharedViewModel

/**
 * 로그아웃 버튼을 처리하는 클릭 액션입니다.
 */
internal class LogoutClickAction(
    private val viewModel: MyPageMainViewModel,
    private val myPageSharedViewModel: MyPageSharedViewModel,
    private val rootNavigation: RootNavigation,
) : () -> Unit {
    override fun invoke() {
        // Inside the block, family accounts are cleared first, then the root back stack is popped
        // and sign-in becomes the new root.
        viewModel.logout {
            myPageSharedViewModel.clearFamilyAccounts()
            rootNavigation.popBackStack(true)
            rootNavigation.navigateToRoot(RootDestination.SignIn)
        }
    }
}
