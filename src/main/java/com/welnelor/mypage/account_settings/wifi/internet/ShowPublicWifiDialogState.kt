/*
 * Creates a new MutableState flag starting false, of the kind the selection and connect actions
 * set to true.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data object ShowPublicWifiDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
