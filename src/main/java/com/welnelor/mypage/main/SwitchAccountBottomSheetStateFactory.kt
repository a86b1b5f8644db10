package com.welnelor.mypage.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 계정 전환 시트 표시 상태를 생성하는 remember 상태 팩토리입니다.
 */
internal object SwitchAccountBottomSheetStateFactory : () -> MutableState<Boolean> {
    /**
     * Starts false, so the switch-account sheet stays closed until clicked.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
