/*
 * Chooses, on each reconnect failure, between another attempt and giving up, based on the view
 * model's reconnectionCount.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.mypage.account_settings.wifi.util.WifiConnectFailureType
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class ReconnectFailureHandler(private val viewModel: WifiInternetConnectionViewModel) :
    (WifiConnectFailureType) -> Unit {
    override fun invoke(it: WifiConnectFailureType) {
        // With the count reset to 0, the first two failures raise it to 1, then 2, and retry; the
        // third sees 2 > 1 and ends with FailToEMSCommunication. The failure type is never read.
        if (viewModel.reconnectionCount > 1) {
            viewModel.intent {
                reduce {
                    state.copy(isLoading = false)
                }
                postSideEffect(WifiConnectionSideEffect.FailToEMSCommunication)
            }
        } else {
            // isLoading is left set here, since another attempt follows.
            viewModel.reconnectionCount++
            viewModel.intent {
                postSideEffect(WifiConnectionSideEffect.ReconnectToEMS)
            }
        }
    }
}
