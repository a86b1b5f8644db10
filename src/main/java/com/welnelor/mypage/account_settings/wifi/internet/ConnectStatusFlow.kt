package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.remote.SourceResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Updates UI state according to the Wi-Fi connection status result.
 *
 * This flow handles status checking responses from the embedded system.
 */
internal class ConnectStatusFlow(private val response: SourceResult<EmbWiFiStatus>) {
    /**
     * Callers must pass a Success result, as the reducer casts it without checking.
     */
    suspend fun run(syntax: SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>) {
        syntax.reduce(ConnectStatusReducer(response))
    }
}
