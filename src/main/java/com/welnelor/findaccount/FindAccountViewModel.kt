/*
 * Drives a find-ID and reset-password screen through an Orbit MVI container. Input setters store
 * the typed text and mark each field Success when it is non-empty or Normal when it is empty. The
 * two actions read that stored input from state, call the cloud account use case, and report the
 * outcome through state or side effects.
 */
package com.welnelor.findaccount

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.remote.SourceResult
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
class FindAccountViewModel @Inject constructor(
    private val cloudAccountUseCase: CloudAccountUseCase,
) : BaseViewModel(),
    ContainerHost<FindAccountState, FindAccountSideEffect> {

    /**
     * Starts from a default FindAccountState; every later change replaces it with a copy through
     * reduce.
     */
    override val container: Container<FindAccountState, FindAccountSideEffect> =
        container<FindAccountState, FindAccountSideEffect>(FindAccountState())

    fun findId(): Job = intent {
        // The request runs in a coroutine launched on viewModelScope inside the intent, so the
        // returned Job can complete before the request does; isLoading is the screen's progress
        // signal.
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // Error clears loading and posts FindIDFailed, and Success stores the userId. Any
            // other result leaves isLoading true.
            when (val result = cloudAccountUseCase.findID(state.emailForID)) {
                is SourceResult.Error -> {
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(FindAccountSideEffect.FindIDFailed)
                }
                is SourceResult.Success -> {
                    reduce { state.copy(isLoading = false, idResult = result.data.userId) }
                }
                else -> Unit
            }
        }
    }

    fun findPassword(): Job = intent {
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // Sends both the ID and the email from state. Success only posts EmailSent and stores
            // nothing.
            when (val result = cloudAccountUseCase.resetPassword(state.idForPassword, state.emailForPassword)) {
                is SourceResult.Error -> {
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(FindAccountSideEffect.FindPWFailed)
                }
                is SourceResult.Success -> {
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(FindAccountSideEffect.EmailSent)
                }
                else -> Unit
            }
        }
    }

    /**
     * A blocking intent applies the change before returning, so the field keeps pace with typing.
     * "" gives Normal and "a" gives Success, with no format check.
     */
    fun setEmailForFindID(email: String) = blockingIntent {
        reduce {
            state.copy(
                emailForID = email,
                emailForIDValidationState = if (email.isNotEmpty()) ValidationState.Success else ValidationState.Normal
            )
        }
    }

    fun setIdForFindPassword(id: String) = blockingIntent {
        reduce {
            state.copy(
                idForPassword = id,
                idForPasswordValidationState = if (id.isNotEmpty()) ValidationState.Success else ValidationState.Normal
            )
        }
    }

    fun setEmailForFindPassword(email: String) = blockingIntent {
        reduce {
            state.copy(
                emailForPassword = email,
                emailForPasswordValidationState = if (email.isNotEmpty()) ValidationState.Success else ValidationState.Normal
            )
        }
    }

}
