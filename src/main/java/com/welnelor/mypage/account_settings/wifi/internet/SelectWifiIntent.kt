package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Only selectedWifiIndex changes; the index is stored as given.
 */
suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.selectWifiIntent(index: Int) {
    reduce {
        state.copy(selectedWifiIndex = index)
    }
}
