/*
 * Turns a failed token result into one intent on the given view model that stops loading and posts
 * ReconnectToEMS, so the screen drives the next attempt.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import com.welnelor.domain.model.embedded.EmbToken
import com.welnelor.domain.remote.SourceResult
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class InitInternetConnectionErrorHandler(private val viewModel: WifiInternetConnectionViewModel) :
    (SourceResult.Error<EmbToken>) -> Unit {
    /**
     * The error value is never read, so every failure takes this same path.
     */
    override fun invoke(it: SourceResult.Error<EmbToken>) {
        // 예외처리
        viewModel.intent {
            // The loading flag is cleared before the reconnect request is posted.
            reduce {
                state.copy(isLoading = false)
            }
            postSideEffect(WifiConnectionSideEffect.ReconnectToEMS)
        }
    }
}
