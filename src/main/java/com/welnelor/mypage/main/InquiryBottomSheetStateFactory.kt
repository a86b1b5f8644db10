package com.welnelor.mypage.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 1:1 문의 시트 표시 상태를 생성하는 remember 상태 팩토리입니다.
 */
internal object InquiryBottomSheetStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call makes a new state that starts hidden.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
