/*
 * Holds the telephone-edit screen's state (selected country code, typed number, loading flag) in
 * an Orbit container and sends the new number, together with profile fields passed in by the
 * caller, to the cloud repository. setCountryCode and setTelephone fill the state, and
 * updateTelephone reads both from state when it builds the request, so they must be set before it
 * is called. On success it emits a side effect carrying the saved country code and number; on
 * error it only clears the loading flag.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.constants.Language
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.usecase.LocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import javax.inject.Inject

@HiltViewModel
class AccountInfoTelephoneViewModel @Inject constructor(
    private val cloudRepository: CloudRepository,
    private val localUseCase: LocalUseCase
) : BaseViewModel(), ContainerHost<AccountInfoTelephoneState, AccountInfoTelephoneSideEffect> {
    /**
     * Starts from a default AccountInfoTelephoneState; every intent below reads and replaces this
     * single state.
     */
    override val container: Container<AccountInfoTelephoneState, AccountInfoTelephoneSideEffect> =
        container<AccountInfoTelephoneState, AccountInfoTelephoneSideEffect>(
            AccountInfoTelephoneState()
        )

    /**
     * Evaluated once when the view model is built, so it keeps that value for the view model's
     * lifetime.
     */
    val language: Language = localUseCase.language

    /**
     * name, email and both consent flags go into the request unchanged; only mpnNo and localMpnNo
     * come from state.
     */
    fun updateTelephone(
        name: String,
        email: String,
        usageIndividualReport: Boolean,
        directMarketing: Boolean,
        telephoneValidationState: ValidationState
    ): Job = intent {
        viewModelScope.launch {
            // A blank number or a failed validation stops here, before isLoading is set, so no
            // request is sent and the loading flag is never raised.
            if (state.inputTelephone.isBlank() || telephoneValidationState == ValidationState.Fail) {
                postSideEffect(AccountInfoTelephoneSideEffect.InvalidTelephoneNumber)
                return@launch
            }

            reduce {
                state.copy(
                    isLoading = true
                )
            }
            // The Error and Success branches both lower isLoading, so the screen leaves its
            // loading state whichever of the two comes back.
            when (
                cloudRepository.putUserInformation(
                    UpdateUserInformationRequest(
                        email = email,
                        directMarketing = directMarketing,
                        mpnNo = state.inputTelephone,
                        localMpnNo = state.selectCountryCode,
                        userNm = name,
                        usageReport = usageIndividualReport
                    )
                )
            ) {
                is SourceResult.Error -> {
                    reduce {
                        state.copy(
                            isLoading = false
                        )
                    }
                }
                is SourceResult.Success -> {
                    reduce {
                        state.copy(
                            isLoading = false
                        )
                    }
                    // Payload is read from state after the request, so if the user picked code "A"
                    // and typed "123", the effect carries "A" and "123".
                    postSideEffect(
                        AccountInfoTelephoneSideEffect.OnSuccessUpdateTelephone(
                            state.selectCountryCode,
                            state.inputTelephone
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    fun setCountryCode(countryCode: String): Job = intent {
        reduce {
            state.copy(
                selectCountryCode = countryCode
            )
        }
    }

    /**
     * Unlike intent, blockingIntent runs the reduce before returning, so each typed value is
     * stored in state right away.
     */
    fun setTelephone(telephone: String) = blockingIntent {
        reduce {
            state.copy(
                inputTelephone = telephone
            )
        }
    }
}
