/*
 * Routes a connect request: when the shared public-network flag is true it only raises the dialog
 * flag, otherwise it asks the view model to connect.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.runtime.MutableState

class ConnectOrShowPublicWifiDialogAction(
    private val viewModel: WifiInternetConnectionViewModel,
    private val selectedPublicWifi: MutableState<Boolean>,
    private val showPublicWifiDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Both flags are caller-owned MutableState, so these writes recompose whatever reads them.
        if (selectedPublicWifi.value) {
            showPublicWifiDialog.value = true
        } else {
            viewModel.tryToConnectWifi()
        }
    }
}
