/*
 * Factory returning a new Boolean MutableState, initially false; invoking it twice yields two
 * independent states.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data object ShowSuccessBottomSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
