/*
 * When invoked as a click callback, asks the view model for the Instagram URL and passes it with
 * the context to openSocialUrl.
 */
package com.welnelor.mypage.main

import android.content.Context

/**
 * Instagram 버튼을 처리하는 클릭 액션입니다.
 */
internal class InstagramClickAction(
    private val context: Context,
    private val viewModel: MyPageMainViewModel,
) : () -> Unit {
    override fun invoke() {
        openSocialUrl(context, viewModel.getSocialUrl(SNS.INSTAGRAM))
    }
}
