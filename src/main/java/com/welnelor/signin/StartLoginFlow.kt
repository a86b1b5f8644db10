/*
 * Callable that runs one view-model intent: fetchAwaitInitialDevice, realtimeRepository.start(), a
 * state copy with false, then SignInComplete.
 */
package com.welnelor.signin

import com.welnelor.core.util.updateCommonConfig
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StartLoginFlow(private val viewModel: SignInViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent {
            // The config update is handed over as a lambda, so fetchAwaitInitialDevice decides
            // when it runs.
            viewModel.homeManager.fetchAwaitInitialDevice {
                viewModel.homeManager.updateCommonConfig(viewModel.localUseCase)
            }

            viewModel.realtimeRepository.start()

            reduce { state.copy(false) }
            postSideEffect(SignInSideEffect.SignInComplete)
        }
    }
}
