/*
 * Creates a fresh MutableState<Boolean> set to false each time it is invoked, never a shared one.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data object ShowWifiPwdDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
