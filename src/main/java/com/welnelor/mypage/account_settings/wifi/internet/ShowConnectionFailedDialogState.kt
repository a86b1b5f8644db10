/*
 * Factory for a new Boolean MutableState starting at false; each call returns a separate, unshared
 * instance.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data object ShowConnectionFailedDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
