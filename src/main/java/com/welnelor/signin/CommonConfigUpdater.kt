/*
 * Wraps the view model's common config refresh as a no-argument callback for device fetching.
 */
package com.welnelor.signin

import com.welnelor.core.util.updateCommonConfig

class CommonConfigUpdater(private val model: SignInViewModel) : () -> Unit {
    override fun invoke() {
        model.homeManager.updateCommonConfig(model.localUseCase)
    }
}
