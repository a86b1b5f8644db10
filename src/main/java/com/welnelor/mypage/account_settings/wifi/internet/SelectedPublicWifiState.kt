/*
 * Factory for a Boolean MutableState starting at false; each call creates a new, independent
 * state.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data object SelectedPublicWifiState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
