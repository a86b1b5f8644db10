/*
 * Orbit intent body that only posts the ReconnectToEMS side effect for the view to act on, leaving
 * state untouched.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private class ReconnectToEms {
    suspend operator fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.invoke() {
        postSideEffect(WifiConnectionSideEffect.ReconnectToEMS)
    }
}
