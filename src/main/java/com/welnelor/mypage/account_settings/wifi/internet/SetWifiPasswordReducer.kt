/*
 * Produces the next WifiConnectionState by copying the current one with only wifiPassword
 * replaced, so all other fields keep their current values.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SetWifiPasswordReducer(
    private val password: String
) : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    override fun invoke(context: SimpleContext<WifiConnectionState>) = context.state.copy(wifiPassword = password)
}
