package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.remote.SourceResult
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles the Wi-Fi connect workflow.
 *
 * It updates the state for the selected SSID, calls the use case, and processes the result.
 */
internal class ConnectWifiFlow(
    private val intent: SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>,
    private val model: WifiInternetConnectionViewModel
) {
    suspend fun run() {
        // Without a selection nothing is connected and the state stays untouched.
        val index = intent.state.selectedWifiIndex ?: return
        val selectedWifi = intent.state.wifiAPList.getOrNull(index)
        val selectedSsid = selectedWifi?.ssid

        // An index outside the list yields a null SSID, yet the connecting state is still applied
        // before returning.
        intent.reduce(SetConnectingState(selectedSsid))
        if (selectedSsid == null || selectedWifi == null) return

        // The password is read from the current state at call time.
        when (val connectResult = model.embUseCase.connectWiFi(selectedSsid, intent.state.wifiPassword)) {
            is SourceResult.Success -> {
                val status = model.getWifiConnectStatus()
                intent.reduce(SetConnectedWifiStatus(status, selectedWifi))

                // Immediately check the internet connection once connected
                model.checkWifiInternetConnection()
            }
            is SourceResult.Error -> {
                //wait for 3 secs
                delay(3000)
                intent.reduce(ResetWifiConnectingState)

                // A lost EMS connection is reported to the UI; other errors re-check the connection state.
                if (connectResult.exception == SourceException.EMSConnection) {
                    intent.postSideEffect(WifiConnectionSideEffect.ReconnectToEMS)
                } else {
                    model.checkConnectionState()
                }
            }
            else -> Unit
        }
    }
}
