package com.welnelor.mypage.account_settings.wifi.internet

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Clears the loading flag in the UI state.
 */
internal object ResetConnectionReducer : (SimpleContext<WifiConnectionState>) -> WifiConnectionState {
    /**
     * The status, list and selection are left unchanged.
     */
    override fun invoke(context: SimpleContext<WifiConnectionState>) = context.state.copy(
        isLoading = false
    )
}
