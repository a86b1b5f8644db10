/*
 * Drives the account termination screen through an Orbit container holding TerminationState. Typed
 * text is stored and checked against the exact word "DELETE", which gives Normal, Success or Fail.
 * terminateAccount asks the cloud use case to delete the account. On success it removes the local
 * token, stops the realtime repository and posts a side effect for the screen.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.core.base.BaseViewModel
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudAccountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class TerminationViewModel @Inject constructor(
    private val localUseCase: LocalUseCase,
    val cloudAccountUseCase: CloudAccountUseCase,
    private val realtimeRepository: RealtimeRepository
) : BaseViewModel(), ContainerHost<TerminationState, TerminationSideEffect> {

    /**
     * Every state change starts from a default TerminationState().
     */
    override val container: Container<TerminationState, TerminationSideEffect> =
        container<TerminationState, TerminationSideEffect>(TerminationState())

    fun terminateAccount(): Job = intent {
        // 로딩 시작
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // isLoading is set before the call so loading covers the whole request. An Error
            // clears it without posting a side effect.
            when (cloudAccountUseCase.deleteAccount()) {
                is SourceResult.Error -> {
                    reduce { state.copy(isLoading = false) }

                }
                is SourceResult.Success -> {
                    // logout launches its own coroutine and is not awaited, so token removal and
                    // stop may still be running when the side effect is posted.
                    logout()
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(TerminationSideEffect.OnSuccessTerminateAccount)
                }
                else -> {}
            }
        }

    }
    fun logout(){
        viewModelScope.launch {
            // Within that one coroutine, the token is removed before the realtime repository is
            // stopped.
            localUseCase.removeToken()
            realtimeRepository.stop()
        }
    }

    /**
     * blockingIntent stores the text before returning, then starts a separate validation intent
     * from the new value.
     */
    fun setInputDelete(inputDelete:String) = blockingIntent {
        reduce { state.copy(inputDelete = inputDelete) }
        checkInputDeleteValidation(inputDelete = inputDelete)
    }

    fun checkInputDeleteValidation(inputDelete: String): Job = intent {
        if (inputDelete.isEmpty()) {
            reduce { state.copy(inputDeleteValidationState = ValidationState.Normal) }
        } else if (inputDelete == "DELETE") {
            reduce { state.copy(inputDeleteValidationState = ValidationState.Success) }
        } else {
            reduce { state.copy(inputDeleteValidationState = ValidationState.Fail) }
        }
    }
}
