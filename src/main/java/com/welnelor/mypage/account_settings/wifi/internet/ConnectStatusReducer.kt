package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.remote.SourceResult
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Updates the Wi-Fi connection status in the UI state.
 *
 * It stores the signal strength and connection status returned from the embedded system.
 */
internal class ConnectStatusReducer(
    private val response: SourceResult<EmbWiFiStatus>
) : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    /**
     * Only valid for a Success response; any other SourceResult makes the cast throw.
     */
    override fun invoke(context: SimpleContext<WifiConnectionState>) = context.state.copy(
        connectedWifiStrength = (response as SourceResult.Success). data.strength,
        wifiConnectionState = (response as SourceResult.Success). data.status
    )
}
