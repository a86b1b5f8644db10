package com.welnelor.mypage.account_settings.wifi.util

import androidx.annotation.StringRes
import com.welnelor.design.R
import com.welnelor.domain.constants.ConnectionStatus

/**
 * The status text shown for a network connection: connected, connecting or not connected.
 */
@StringRes
fun message(status: ConnectionStatus): Int = when (status) {
    ConnectionStatus.Connected -> R.string.connection_status_connected
    ConnectionStatus.Connecting -> R.string.connection_status_connecting
    ConnectionStatus.Disconnected -> R.string.connection_status_not_connected
}
