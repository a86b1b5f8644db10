/*
 * Click callback that shows the account-switch sheet by setting the given Compose state to true.
 */
package com.welnelor.mypage.main

import androidx.compose.runtime.MutableState
import com.welnelor.domain.constants.Region

/**
 * 계정 전환 버튼을 처리하는 클릭 액션입니다.
 */
internal class SwitchAccountClickAction(
    private val viewModel: MyPageMainViewModel,
    private val showSwitchAccountBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the location is US, so the sheet is not opened from this action there.
        if (viewModel.localUseCase.location != Region.US) {
            showSwitchAccountBottomSheet.value = true
        }
    }
}
