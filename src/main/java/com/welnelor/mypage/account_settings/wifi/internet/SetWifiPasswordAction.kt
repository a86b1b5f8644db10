/*
 * Stores a new Wi-Fi password in the Orbit state by passing the password to SetWifiPasswordReducer
 * inside a reduce call.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetWifiPasswordAction(private val password: String) {
    suspend fun invoke(syntax: SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>) =
        syntax.reduce(SetWifiPasswordReducer(password))
}
