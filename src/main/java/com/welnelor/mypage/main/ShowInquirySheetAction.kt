/*
 * Click callback that opens the inquiry sheet by setting the Compose state it was given to true.
 */
package com.welnelor.mypage.main

import androidx.compose.runtime.MutableState

/**
 * 1:1 문의 시트를 여는 클릭 액션입니다.
 */
internal class ShowInquirySheetAction(private val showInquiryBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showInquiryBottomSheet.value = true
    }
}
