/*
 * Holds the retry flag and the loading flag, and both start as false.
 */
package com.welnelor.mypage.account_settings.wifi.setting

import com.welnelor.core.base.BaseState

data class WifiSettingState(
    val isRetry: Boolean = false,
    override val isLoading: Boolean = false,
) : BaseState
