/*
 * Handles a toggle on a listed network: checked clears the public flag and selects that index in
 * the view model.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.runtime.MutableState

class WifiSelectionAction(
    private val viewModel: WifiInternetConnectionViewModel,
    private val selectedPublicWifi: MutableState<Boolean>,
    private val showPublicWifiDialog: MutableState<Boolean>
) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, checked: Boolean) {
        if (checked) {
            selectedPublicWifi.value = false
            viewModel.selectWifi(index)
        } else {
            // Unchecked never reaches the view model; it only raises the dialog flag and sets the
            // public flag.
            showPublicWifiDialog.value = true
            selectedPublicWifi.value = true
        }
    }
}
