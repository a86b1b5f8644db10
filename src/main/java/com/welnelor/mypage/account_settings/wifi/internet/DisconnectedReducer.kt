package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.constants.WifiConnectionStatusType
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Handles the case where the device disconnects from Wi-Fi.
 *
 * Marks the Wi-Fi status as disconnected in the UI state.
 */
internal object DisconnectedReducer : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    /**
     * Loading is cleared as well, so a scan in progress stops showing.
     */
    override fun invoke(context: SimpleContext<WifiConnectionState>) = context.state.copy(
        isLoading = false,
        wifiConnectionState = WifiConnectionStatusType.Disconnected
    )
}
